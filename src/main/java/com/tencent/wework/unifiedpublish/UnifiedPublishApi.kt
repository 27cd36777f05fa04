/*
 * Sends one batched match-config request to UnifiedPublishService and delivers the outcome to a
 * single consumer. Callers chain addRequests and setCallback, then call start. start uses a lock
 * on this to make sure only one batch is in flight and that none is sent once a result exists.
 * sendBatchRequest joins the queued requests with common device and app matches, which are built
 * once and cached. Its raw-bytes callback parses the reply only when the error code is 0.
 * handleBatchResult then records the code and response and calls the consumer.
 */
package com.tencent.wework.unifiedpublish

import android.os.Build

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WwUnifiedpublish
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback
import com.tencent.weworklocal.foundation.logic.SettingManager
import com.tencent.weworklocal.foundation.logic.UnifiedPublishService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import unnamed.AppConfig
import unnamed.FeatureSwitch
import unnamed.Logger3
import unnamed.MatchConfigReporter
import unnamed.MatchListBuilder
import unnamed.ResultConsumer
import unnamed.ThreadUtil

class UnifiedPublishApi {
    /**
     * This is true from the time start claims the send until handleBatchResult runs, and it is
     * only written under the lock on this.
     */
    private var loading: Boolean = false
    private var cachedMatches: Array<WwUnifiedpublish.UniPub_Match>? = null
    private val requests = mutableListOf<WwUnifiedpublish.UniPub_MatchConfigReq>()
    /**
     * This stays null until the first batch result arrives. hasResult reads it without the lock,
     * so it is marked volatile.
     */
    @Volatile
    private var resultCode: Int? = null
    private var batchResponse: WwUnifiedpublish.UniPub_BatchMatchConfigRsp? = null
    private var callback: ResultConsumer<UnifiedPublishApi>? = null

    /**
     * This adapter sends the parsed reply into handleBatchResult.
     */
    private val batchCallback =
            object : ICommonPbParsedDataCallback<WwUnifiedpublish.UniPub_BatchMatchConfigRsp> {
                override fun onResult(errorCode: Int, errorMsg: String?, parsedData: WwUnifiedpublish.UniPub_BatchMatchConfigRsp?) {
                    handleBatchResult(errorCode, errorMsg, parsedData)
                }
            }

    fun hasResult(): Boolean {
        return resultCode != null
    }

    /**
     * It adds corpId, vid and dockerName. getCommonMatches always calls it on the main thread.
     */
    private fun addCommonParams(builder: MatchListBuilder): MatchListBuilder {
        builder.putLong("corpId", FeatureSwitch.getCorpId(), true)
        builder.putLong("vid", FeatureSwitch.getVid(), true)

        val sm = SettingManager.getInstance()

        builder.putString("dockerName", sm.currentDockerId)
        return builder
    }

    fun getResultCode(): Int {
        // -999 is returned while no result has arrived yet.
        return resultCode ?: -999
    }

    fun getBatchResponse(): WwUnifiedpublish.UniPub_BatchMatchConfigRsp? {
        return batchResponse
    }

    fun setCallback(callback: ResultConsumer<UnifiedPublishApi>): UnifiedPublishApi {
        this.callback = callback
        return this
    }

    fun getCommonMatches(): Array<WwUnifiedpublish.UniPub_Match> {
        // After the first successful build, every later call returns the same cached array.
        if (cachedMatches != null) {
            return cachedMatches!!
        }
        val builder = MatchListBuilder()
        builder.putString("clientVersion", clientVersion)
        builder.putString("buildno", "${WwUtil.getBuildNo()}")
        builder.putString("deviceId", WwUtil.getDeviceId())
        builder.putString("cpuType", if (AppConfig.is64Bit()) "64bit" else "32bit")
        // 设备信息匹配
        builder.putString("model", WwUtil.getModel())
        builder.putString("osVersion", "${WwUtil.getOsVersion()}")
        builder.putString("manufactory", WwUtil.getManufacturer())
        builder.putString("brand", Build.BRAND)
        builder.putInt("isPublishBuild", if (AppConfig.isPublishBuild()) 1 else 0)
        builder.putString("packageId", "tencent_wxwork")

        builder.putInt("screenWidth", WwUtil.getScreenWidth())
        builder.putInt("screenHeight", WwUtil.getScreenHeight())
        builder.putString("displayId", Build.DISPLAY)
        builder.putString("versionIncremental", WwUtil.getVersionIncremental())
        builder.putString("rom", Build.FINGERPRINT)
        builder.putInt("platformType", 3)

        // The common params are always added on the main thread
        val list = if (ThreadUtil.isMainThread()) {
            addCommonParams(builder)
        } else {
            // On other threads, runBlocking holds the caller until addCommonParams has finished on
            // Dispatchers.Main.
            runBlocking {
                return@runBlocking withContext(Dispatchers.Main) {
                    return@withContext addCommonParams(builder)
                }
            }
        }
        val reqList = list.getMatches()
        // Two threads can build at the same time. The first to get here fills the cache, and each
        // caller still returns the array it built itself.
        synchronized(this) {
            if (cachedMatches == null) {
                cachedMatches = reqList
            }
        }
        return reqList
    }

    fun addRequests(req: List<WwUnifiedpublish.UniPub_MatchConfigReq>): UnifiedPublishApi {
        // Requests pile up in call order with no de-duplication. Only those added before
        // sendBatchRequest runs go into the batch.
        requests.addAll(req)
        return this
    }

    private fun sendBatchRequest() {
        val batchRequest = WwUnifiedpublish.UniPub_BatchMatchConfigReq()
        // The queued requests are copied into an array at send time.
        batchRequest.reqList = requests.toTypedArray()
        batchRequest.commMatches = getCommonMatches()

        UnifiedPublishService.getService().batchUpdateUnifiedPublishInfos(
                batchRequest,
                object : ICommonPbDataCallback {
                    override fun onResult(errorCode: Int, errorMsg: String?, data: ByteArray?) {
                        var batchResponse: WwUnifiedpublish.UniPub_BatchMatchConfigRsp? = null
                        // A non-zero code leaves the response null. A parse failure also gives a
                        // null response, but the error code passed on is still 0.
                        if (errorCode == 0) {
                            try {
                                batchResponse = WwUnifiedpublish.UniPub_BatchMatchConfigRsp.parseFrom(data)
                                MatchConfigReporter.reportBatchMatchConfig(batchResponse)
                            } catch (t: Throwable) {
                                t.printStackTrace()
                                Logger3.error("UnifiedPublishManager", "pb parse err", t)
                            }
                        }
                        batchCallback.onResult(errorCode, errorMsg, batchResponse)
                    }
                })
    }

    /**
     * Calling it again while a batch is in flight, or after a result has arrived, returns without
     * sending anything.
     */
    fun start(): UnifiedPublishApi {
        synchronized(this) {
            if (hasResult()) {
                return this
            }

            if (loading) {
                return this
            }
            loading = true
        }

        // The request is sent outside the lock, once loading has already been claimed.
        sendBatchRequest()
        return this
    }

    // Packs major.minor.patch into one number: major << 24 | minor << 16 | patch << 8
    val clientVersion: String
        get() {
            val version = WwUtil.getVersionName()
            val segments = version.split("\\.".toRegex())
            // Segments that are missing count as 0, so "3.1" gives a patch of 0. A segment that is
            // not numeric makes toInt throw, and anything past the third segment is ignored.
            val majorVersion = if (segments.isNotEmpty()) segments[0].toInt() else 0
            val minorVersion = if (segments.size > 1) segments[1].toInt() else 0
            val patchVersion = if (segments.size > 2) segments[2].toInt() else 0

            // For example, "3.1.2" gives 3 shl 24 = 50331648, 1 shl 16 = 65536 and 2 shl 8 = 512,
            // which are ORed to 50397696.
            return (majorVersion shl 24 or (minorVersion shl 16) or (patchVersion shl 8)).toString()
        }

    /**
     * loading and resultCode are updated together under the lock, so start sees either a batch in
     * flight or a result. The response is stored and the consumer is called after the lock is
     * released.
     */
    private fun handleBatchResult(
            errorCode: Int,
            errorMsg: String?,
            batchResponse: WwUnifiedpublish.UniPub_BatchMatchConfigRsp?
    ) {
        // 加锁(this)
        synchronized(this) {
            this.loading = false
            this.resultCode = errorCode
        }
        // 结果落地
        this.batchResponse = batchResponse
        // 业务处理
        this.callback?.accept(this)
    }
}
