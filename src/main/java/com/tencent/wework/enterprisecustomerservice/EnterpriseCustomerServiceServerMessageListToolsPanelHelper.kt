package com.tencent.wework.enterprisecustomerservice

import android.graphics.BitmapFactory
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.customerservice.api.CustomerTagItem
import com.tencent.wework.foundation.model.pb.LocalJNI
import com.tencent.wework.foundation.model.pb.WwConversation.CDNDataInfo
import com.tencent.wework.foundation.model.pb.WwConversation.CDNDataInfoList
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.foundation.model.pb.WwOpenapi.GetMiniAppAttrRsp
import com.tencent.weworklocal.foundation.callback.ICommonCallback3
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback
import kotlin.jvm.internal.Ref
import java.util.concurrent.CountDownLatch
import unnamed.ConversationInfoCallback
import unnamed.CustomerTagCallback
import unnamed.FileDownloadHelper
import unnamed.Logger2
import unnamed.Logger3
import unnamed.MiniAppAttrCallback2
import unnamed.MiniAppInfoCallback
import unnamed.ResultCallback11
import unnamed.StringUtil3
import unnamed.ThreadUtil

class EnterpriseCustomerServiceServerMessageListToolsPanelHelper {

    companion object {

        private class BuildCdnInfoRunnable(
            private val info: CDNDataInfoList,
            private val filePath: String?,
            private val fileName: String?,
            private val holder: Ref.ObjectRef<Any?>,
            private val flag: Ref.BooleanRef,
            private val callbackHolder: Ref.ObjectRef<Any?>
        ) : Runnable {
            override fun run() {
                val cdn = CDNDataInfo()
                // Both filePath and fileName must be non-null here, or this throws on the
                // background thread and the join never completes.
                val path = filePath!!
                // A null cache path counts the same as an empty one, and the file is then copied
                // into the cache.
                val cachePath = getCachePath(fileName!!, path) ?: ""
                val targetPath = if (cachePath.isEmpty()) {
                    copyMessageFileToCache(fileName, path, 10)
                } else {
                    cachePath
                }
                if (FileUtil.fileExists(targetPath)) {
                    // The three parts of the returned triple go, in order, to bigurl, aeskey and
                    // imagemd5.
                    val md5Pair = getMD5(targetPath!!)
                    cdn.bigurl = md5Pair.first.toByteArray()
                    cdn.aeskey = md5Pair.second.toByteArray()
                    cdn.imagemd5 = md5Pair.third.toByteArray()
                    // thumburl carries the local path, not a remote address.
                    cdn.thumburl = targetPath.toByteArray()
                    // The file size is cut to Int, so files of 2 GiB or more wrap around.
                    cdn.bigsize = FileUtil.getFileSize(targetPath).toInt()
                    // If the file is not a decodable image, width and height stay 0 instead of
                    // failing.
                    val bmp = BitmapFactory.decodeFile(targetPath)
                    cdn.bigwidth = if (bmp != null) bmp.width else 0
                    cdn.bigheight = if (bmp != null) bmp.height else 0
                } else {
                    Logger2.warn(
                        "EnterpriseCustomerServiceServerMessageListToolsPanelHelper",
                        "runOnBackground CDNDataInfo apply " + filePath
                    )
                    // With no usable file, only thumburl is filled, with the original path, and
                    // every other field keeps its default.
                    cdn.thumburl = filePath.toByteArray()
                }
                info.info = cdn
                holder.element = info
                // Both the result and the flag must be set before the join runnable runs, or it
                // sees this side as unfinished and never reports.
                flag.element = true
                (callbackHolder.element as Runnable).run()
            }

        }

        private class FirstCdnInfoCallback(
            private val done: Ref.BooleanRef,
            private val holder: Ref.ObjectRef<Any?>,
            private val errorCode: Ref.IntRef,
            private val callbackHolder: Ref.ObjectRef<Any?>
        ) : ConversationInfoCallback {
            override fun onResult(code: Int, list: MutableList<CDNDataInfoList>?) {
                done.element = true
                // Only the first entry is used; a null or empty list leaves the holder null.
                holder.element = if (list != null && list.isNotEmpty()) list[0] else null
                // Only the first non-zero code is kept, so an earlier failure from the other
                // request is not overwritten by a later success.
                if (errorCode.element == 0) {
                    errorCode.element = code
                }
                (callbackHolder.element as Runnable).run()
            }

        }

        private class MiniAppAttrCallback(
            private val done: Ref.BooleanRef,
            private val holder: Ref.ObjectRef<Any?>,
            private val errorCode: Ref.IntRef,
            private val callbackHolder: Ref.ObjectRef<Any?>
        ) : MiniAppAttrCallback2 {
            override fun onAttrResult(code: Int, rsp: GetMiniAppAttrRsp?) {
                done.element = true
                holder.element = rsp
                if (errorCode.element == 0) {
                    errorCode.element = code
                }
                (callbackHolder.element as Runnable).run()
            }

        }

        // Reports the combined result once both the mini app attributes and the CDN info have arrived.
        private class MiniAppInfoJoinRunnable(
            private val flag1: Ref.BooleanRef,
            private val flag2: Ref.BooleanRef,
            private val cb: MiniAppInfoCallback?,
            private val errorCode: Ref.IntRef,
            private val attr: Ref.ObjectRef<Any?>,
            private val cdn: Ref.ObjectRef<Any?>
        ) : Runnable {
            override fun run() {
                // Both requests call this join, and only the second one to finish reports, since
                // each sets its own flag first.
                if (flag1.element && flag2.element) {
                    ThreadUtil.postDelayed(
                        {
                            Logger2.info(
                                "EnterpriseCustomerServiceServerMessageListToolsPanelHelper",
                                "getMiniAppInfo onResult"
                            )
                            cb?.onResult(
                                errorCode.element,
                                attr.element as GetMiniAppAttrRsp?,
                                cdn.element as CDNDataInfoList?
                            )
                        },
                        5L
                    )
                }
            }

        }

        private class CdnInfoCallback(
            private val callback: ConversationInfoCallback?
        ) : ICommonCallback3 {
            override fun call(errorCode: Int, a2: Long, a3: Long, str: String?, data: Array<ByteArray>?) {
                Logger2.info(
                    "EnterpriseCustomerServiceServerMessageListToolsPanelHelper",
                    "getCdnInfoByMediaId call errorcode", errorCode
                )
                // Failures still report an empty list rather than null.
                if (errorCode != 0) {
                    ThreadUtil.postDelayed(
                        { callback?.onResult(errorCode, ArrayList()) },
                        5L
                    )
                } else {
                    try {
                        val parsed = ArrayList<CDNDataInfoList>()
                        // A success with null data reports code 0 and an empty list.
                        if (data != null) {
                            for (item in data) {
                                val m = CDNDataInfoList.parseFrom(item)
                                Logger3.log(
                                    "EnterpriseCustomerServiceServerMessageListToolsPanelHelper",
                                    "getCdnInfoByMediaId call info", m
                                )
                                parsed.add(m)
                            }
                        }
                        Logger2.info(
                            "EnterpriseCustomerServiceServerMessageListToolsPanelHelper",
                            "getCdnInfoByMediaId call errorcode", errorCode, "ret size", parsed.size
                        )
                        ThreadUtil.postDelayed(
                            { callback?.onResult(errorCode, parsed) },
                            5L
                        )
                    } catch (e: Exception) {
                        // A parse failure drops every item parsed so far and reports code 1.
                        Logger2.warn(
                            "EnterpriseCustomerServiceServerMessageListToolsPanelHelper", "getCdnInfoByMediaId call",
                            e
                        )
                        ThreadUtil.postDelayed(
                            { callback?.onResult(1, ArrayList()) },
                            5L
                        )
                    }
                }
            }

        }

        private class CdnInfoErrorRunnable(
            private val callback: ConversationInfoCallback
        ) : Runnable {
            override fun run() {
                callback.onResult(1, ArrayList())
            }
        }

        private class XcxInfoCallback(
            private val callback: MiniAppAttrCallback2?
        ) : ICommonResultDataCallback {
            override fun onResult(errorCode: Int, data: ByteArray?) {
                Logger2.info(
                    "EnterpriseCustomerServiceServerMessageListToolsPanelHelper", "getXCXInfo onResult errorCode",
                    errorCode
                )
                // Unlike the CDN callback, this reports on the calling thread without posting.
                if (errorCode != 0) {
                    callback?.onAttrResult(errorCode, null)
                } else {
                    try {
                        val rsp = GetMiniAppAttrRsp.parseFrom(data)
                        Logger2.info(
                            "EnterpriseCustomerServiceServerMessageListToolsPanelHelper",
                            "getXCXInfo onResult errorCode", errorCode, "data", rsp
                        )
                        callback?.onAttrResult(errorCode, rsp)
                    } catch (e: Exception) {
                        Logger2.warn("EnterpriseCustomerServiceServerMessageListToolsPanelHelper", "getXCXInfo e", e)
                        // A response that cannot be parsed is reported as code 1 with a null
                        // response.
                        callback?.onAttrResult(1, null)
                    }
                }
            }

        }

        private class MiniAppAttrErrorRunnable(
            private val callback: MiniAppAttrCallback2?
        ) : Runnable {
            override fun run() {
                callback?.onAttrResult(1, null)
            }
        }

        private class UploadToFtnRunnable(
            private val path: String,
            private val holder: Ref.ObjectRef<Any?>,
            private val latch: CountDownLatch
        ) : Runnable {
            override fun run() {
                FileDownloadHelper.getInstance().upload(1, path, object : FileDownloadHelper.UploadCallback {
                    override fun onUploadCompleted(
                        code: Int,
                        fileId: String?,
                        keyData: ByteArray?,
                        md5: String?
                    ) {
                        Logger2.debug(
                            "EnterpriseCustomerServiceServerMessageListToolsPanelHelper",
                            "uploadToFtn onUploadCompleted errorCode=$code"
                        )
                        // Without a fileId the holder keeps its previous value, so the waiter must
                        // treat an unchanged holder as failure.
                        if (fileId != null) {
                            // A null md5 is stored as an empty string.
                            holder.element = Triple(
                                fileId,
                                StringUtil3.utf8String(keyData),
                                md5 ?: ""
                            )
                        }
                        // The latch is released on every completion, success or not, so a waiter
                        // on it never blocks forever.
                        latch.countDown()
                    }

                    // Progress is ignored; only completion matters.
                    override fun onProgressChanged(finished: Int, total: Int) {
                    }
                })
            }
        }
    }

    private class PersonalTabListRunnable(
        private val callback: ResultCallback11?,
        private val tabs: List<Any?>
    ) : Runnable {
        override fun run() {
            Logger2.info(
                "EnterpriseCustomerServiceServerMessageListToolsPanelHelper",
                "getB2bTabBarPersonalTabList onResult OK"
            )
            // Always reports code 0.
            callback?.onResult(0, tabs)
        }
    }

    private inner class RightBannerListCallback(
        private val tabs: MutableList<Any?>,
        private val key: LocalJNI.ConversationKey,
        private val callback: ResultCallback11?
    ) : ICommonPbParsedDataCallback<WwCustomer.RightBannerList> {
        override fun onResult(errorCode: Int, message: String?, bannerList: WwCustomer.RightBannerList?) {
            // Success flips the current toggle, and any failure sets it to the fallback value.
            setTabListToggle(if (errorCode == 0) !isTabListToggle() else isTabListFallbackToggle())
            if (errorCode == 0) {
                // The shared list is replaced in place, only on success; on failure it keeps its
                // old entries and the callback is not invoked.
                tabs.clear()
                tabs.addAll(parseRightBannerTabs(key, MessageNano.toByteArray(bannerList)))
                if (callback != null) {
                    ThreadUtil.postDelayed(NotifyResultRunnable(errorCode), 5L)
                }
            }
            Logger2.warn(
                "EnterpriseCustomerServiceServerMessageListToolsPanelHelper",
                "getB2bTabBarTabList fetch", errorCode, message
            )
        }

        private inner class NotifyResultRunnable(
            private val errorCode: Int
        ) : Runnable {
            /**
             * The list is read when this runs, so it reflects any change made during the delay.
             */
            override fun run() {
                callback?.onResult(errorCode, tabs)
            }
        }
    }

    private inner class UserInfoUpdateListener(
        private val key: LocalJNI.ConversationKey,
        private val callback: ResultCallback11?,
        private val tags: List<Any>?
    ) {

        private inner class CustomerTagLoadedCallback(
            private val customerInfoUpdateListener: Runnable
        ) : CustomerTagCallback {
            override fun onTagsLoaded(tags: ArrayList<CustomerTagItem>?) {
                // A null tag list is stored as empty, so the map never holds null for a key.
                customerTagMap.put(key, tags ?: ArrayList())
                userMap.clear()
                // The user list is rebuilt before the listener runs, so the listener sees the new
                // tags.
                userMap.addAll(buildUserList(key, this@UserInfoUpdateListener.tags))
                customerInfoUpdateListener.run()
            }
        }

        private inner class NotifyRunnable : Runnable {
            override fun run() {
                if (callback != null) {
                    // The live userMap is passed, not a copy, so later changes show through.
                    ThreadUtil.postDelayed({ callback?.onResult(0, userMap) }, 5L)
                }
            }
        }
    }
}
