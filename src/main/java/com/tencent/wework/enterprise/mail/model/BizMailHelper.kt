/*
 * Caches the mail server host string and a local HTTP proxy for the mail plugin, and loads message
 * images and files through Glide. The host string comes from the intranet and extranet server
 * entries in the system config, or from a virtual domain once a proxy is set, so localProxy
 * changes what buildServerHost produces. serverAddress builds the host on first use and afterwards
 * returns the cached value while refreshing it in the background. getProxy fills localProxy on a
 * worker thread and reports it to the callback, and reset clears both caches.
 */
package com.tencent.wework.enterprise.mail.model

import android.graphics.Bitmap
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.tencent.proxy.ProxyTaskManager
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WwAllconfig
import com.tencent.wework.msg.api.IMsgItem
import com.tencent.weworklocal.foundation.logic.Application
import com.tencent.weworklocal.foundation.logic.Profile
import java.io.File
import java.net.InetSocketAddress
import java.net.Proxy
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.concurrent.CountDownLatch
import unnamed.BitmapUtils3
import unnamed.BizMailHostCallback
import unnamed.BizMailImageCallback
import unnamed.CertificateChecker
import unnamed.ConfigManager2
import unnamed.GlideImageLoader
import unnamed.ImageLoadCallback
import unnamed.ImageRequest
import unnamed.Logger7
import unnamed.Notifiable
import unnamed.SelfSignedCertChecker
import unnamed.StringUtil3
import unnamed.TaskExecutor2

/**
 * 企业邮箱辅助类，缓存邮件服务器地址与本地代理
 */
object BizMailHelper {

    /**
     * Written by worker tasks and read by callers on other threads, so volatile makes each write
     * visible; empty means not built yet.
     */
    @Volatile
    private var serverAddr = ""

    /**
     * Stays null until ProxyUpdateTask runs; while null, collectAddresses uses the configured
     * address list instead of the virtual domain.
     */
    @Volatile
    private var localProxy: Proxy? = null

    /**
     * Joins intranet entries, then extranet entries, with ";". Example: intranet {A} and extranet
     * {A, B} give "A;B", since the shared entry is kept once. Returns an empty string when neither
     * list exists or all entries are empty.
     */
    private fun buildServerHost(): String {
        val sb = StringBuilder()
        // Refreshed before reading so the newest config is used.
        ConfigManager2.getInstance().refreshSystemConfig()
        val systemConfig = ConfigManager2.getInstance().systemConfig
        var serverAddtrIntranetList: MutableSet<String?>? = null
        if (systemConfig != null && systemConfig.tcsConfig != null && systemConfig.tcsConfig.mailInfoIntranet != null) {
            val ips = systemConfig.tcsConfig.mailInfoIntranet
            serverAddtrIntranetList = collectAddresses(ips)
        }
        var serverAddtrExtranetList: MutableSet<String?>? = null
        if (systemConfig != null && systemConfig.tcsConfig != null && systemConfig.tcsConfig.mailInfoExtranet != null) {
            val ips = systemConfig.tcsConfig.mailInfoExtranet
            serverAddtrExtranetList = collectAddresses(ips)
        }
        // LinkedHashSet keeps insertion order, so intranet entries come first, and it drops
        // duplicates across the two lists.
        val uniqueList: MutableSet<String?> = LinkedHashSet()
        if (serverAddtrIntranetList != null) {
            uniqueList.addAll(serverAddtrIntranetList)
        }
        if (serverAddtrExtranetList != null) {
            uniqueList.addAll(serverAddtrExtranetList)
        }
        for (addr in uniqueList) {
            if (!TextUtils.isEmpty(addr)) {
                sb.append(addr).append(";")
            }
        }
        // Drops the trailing ";"; the emptiness check avoids deleting at index -1.
        if (sb.isNotEmpty()) {
            sb.deleteCharAt(sb.length - 1)
        }
        Logger7.debug(TAG, "host: $sb")
        return sb.toString()
    }

    /**
     * 收集地址
     */
    private fun collectAddresses(svrAddr: WwAllconfig.SvrAddr): MutableSet<String?> {
        // One builder is reused for every entry and cleared before each one.
        val sb = StringBuilder()
        val list: MutableSet<String?> = LinkedHashSet()
        val protocol: String =
            StringUtil3.utf8String(svrAddr.protocol)
        // 虚拟域名开启且已拉取到代理时，使用虚拟域名
        if (isVirtualDomainEnabled() && hasProxy()) {
            // Adds at most one entry, and unlike configured entries it carries no port.
            val addr = Application.getInstance().nativeGetVirtualDomainByBusiness("mail_domain")
            if (!TextUtils.isEmpty(addr)) {
                sb.clear().append(protocol).append("://").append(addr)
                Logger7.debug(TAG, "mail_virtual_domain: ", addr)
                list.add(sb.toString())
            }
        } else {
            for (addr in svrAddr.addr) {
                val address: String =
                    StringUtil3.utf8String(addr)
                if (!TextUtils.isEmpty(address)) {
                    sb.clear().append(protocol).append("://").append(address).append(":")
                        .append(svrAddr.port)
                    Logger7.debug(TAG, "svrAddr.addr: ", address)
                    list.add(sb.toString())
                }
            }
        }
        return list
    }

    /**
     * 判断虚拟域名功能是否打开
     */
    fun isVirtualDomainEnabled(): Boolean {
        return Profile.getInstance()
            .nativeGetCorpInfoBoolValueByKey("ww30_virtual_domain")
    }

    /**
     * Proxy creation and the callback run on the executor, not on the calling thread.
     */
    private fun updateProxy(callback: BizMailHostCallback) {
        TaskExecutor2.execute(ProxyUpdateTask(callback))
    }

    /**
     * 异步获取代理
     *
     * @param callback
     */
    fun getProxy(callback: BizMailHostCallback) {
        Logger7.info(TAG, "mailplugin getProxy start")
        // If the feature is on and proxy init has already finished, the proxy is updated right
        // away.
        if (isVirtualDomainEnabled()) {
            val proxyManager = ProxyTaskManager
            if (proxyManager.isProxyInitCompleted()) {
                updateProxy(callback)
            }
        }
        // The observer is registered whatever the flag says, so each later notification rebuilds
        // localProxy and may call back again.
        ProxyTaskManager
            .addProxyObserver(object : Notifiable {
                override fun notified() {
                    updateProxy(callback)
                }
            })
    }

    val serverAddress: String
        /**
         * 获取邮件服务器地址
         *
         * @return
         */
        get() {
            // With an empty cache, the main thread builds inline; any other thread hands the build
            // to the executor and blocks until the task counts the latch down.
            if (TextUtils.isEmpty(serverAddr)) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    serverAddr = buildServerHost()
                } else {
                    val latch = CountDownLatch(1)
                    TaskExecutor2.execute(ServerAddrLatchTask(latch))
                    try {
                        latch.await()
                    } catch (e: Throwable) {
                        Logger7.log(6, TAG, "getServerAddr error", e)
                    }
                }
            } else {
                // A cached value is returned at once, and a background rebuild lets later calls
                // see config changes; this call still returns the previous value.
                TaskExecutor2.execute(ServerAddrTask)
            }
            return serverAddr
        }

    /**
     * 判断证书是否可信：用户证书或自签名证书
     */
    fun isTrustedCertificate(certificate: Certificate?): Boolean {
        // Accepts the certificate if either check passes; the user certificate check runs first.
        val x509Certificate = certificate as X509Certificate
        if (CertificateChecker.isUserCertificate(x509Certificate)) {
            Log.d(TAG, "use user Certificate")
            return true
        }
        if (SelfSignedCertChecker.isSelfSignedX509Certificate(x509Certificate)) {
            Log.d(TAG, "isSelfSignedCertificate")
            return true
        }
        return false
    }

    private class ServerAddrLatchTask(val countDownLatch: CountDownLatch) : Runnable {
        override fun run() {
            try {
                serverAddr = buildServerHost()
                // Counted down after the assignment, so the waiting getter reads the new value.
                countDownLatch.countDown()
            } catch (e: Throwable) {
                Logger7.log(6, TAG, "getServerAddr error", e)
            }
        }
    }

    private object ServerAddrTask : Runnable {
        override fun run() {
            try {
                serverAddr = buildServerHost()
            } catch (e: Throwable) {
                Logger7.log(6, TAG, "getServerAddr error", e)
            }
        }
    }

    /**
     * 常规形式加载图片
     *
     * @param callback
     */
    fun loadImage(msgItem: IMsgItem, callback: ImageLoadCallback?) {
        // Reports to the callback with code 0 and a drawable on success, or -1 and null on
        // failure. onlyRetrieveFromCache(false) allows fetching beyond the cache.
        GlideImageLoader.loadBitmap(WwUtil.appContext, buildRequest(msgItem), -1)
            .onlyRetrieveFromCache(false)
            .listener(object : RequestListener<Bitmap?> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?,
                    target: Target<Bitmap?>?, isFirstResource: Boolean
                ): Boolean {
                    if (callback != null) {
                        callback.onCallBack(msgItem.getFileId(), -1, null)
                    }
                    // Returning false lets Glide go on with its own failure handling after the
                    // callback.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?, model: Any?, target: Target<Bitmap?>?,
                    dataSource: DataSource?, isFirstResource: Boolean
                ): Boolean {
                    if (callback != null) {
                        callback.onCallBack(
                            msgItem.getFileId(), 0,
                            BitmapUtils3.toBitmapDrawable(resource)
                        )
                    }
                    // Returning false lets Glide still deliver the resource through its normal
                    // path.
                    return false
                }
            }).submit()
    }

    /**
     * 加载文件
     */
    fun loadFile(imgMgItem: IMsgItem, loadCallback: BizMailImageCallback?) {
        // Same contract as loadImage, except success delivers the loaded File.
        GlideImageLoader.loadFile(
            WwUtil.appContext,
            buildRequest(imgMgItem)
        ).onlyRetrieveFromCache(false)
            .listener(object : RequestListener<File?> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?,
                    target: Target<File?>?, isFirstResource: Boolean
                ): Boolean {
                    if (loadCallback != null) {
                        loadCallback.onCallBack(imgMgItem.getFileId(), -1, null)
                    }
                    return false
                }

                override fun onResourceReady(
                    resource: File?, model: Any?, target: Target<File?>?,
                    dataSource: DataSource?, isFirstResource: Boolean
                ): Boolean {
                    if (loadCallback != null) {
                        loadCallback.onCallBack(imgMgItem.getFileId(), 0, resource)
                    }
                    return false
                }
            }).submit()
    }

    /**
     * Copies the message's file id, sizes, keys, session id, md5, size type and saas flag into the
     * request that both loaders pass to GlideImageLoader.
     */
    private fun buildRequest(imgMgItem: IMsgItem): ImageRequest {
        val builder = ImageRequest.Builder()
        builder.setFileId(imgMgItem.getFileId())
        builder.setFileEncryptSize(imgMgItem.getFileEncryptSize())
        builder.setAesKey(imgMgItem.getmAesKey())
        builder.setFileEncryptKey(imgMgItem.getFileEncryptKey())
        builder.setFileRandomKey(imgMgItem.getFileRandomKey())
        builder.setFileSessionId(imgMgItem.getFileSessionId())
        builder.setMd5(imgMgItem.getMd5())
        builder.setImageSizeType(imgMgItem.getImageSizeType())
        builder.setSaas(imgMgItem.isSaas())
        val imageRequest = builder.build()
        return imageRequest
    }

    /**
     * 是否有代理
     *
     * @return
     */
    fun hasProxy(): Boolean {
        return localProxy != null
    }

    /**
     * 重置缓存的地址和代理
     */
    fun reset() {
        // The next serverAddress call rebuilds the host, and with the proxy cleared it uses the
        // configured addresses until getProxy sets a proxy again.
        serverAddr = ""
        localProxy = null
    }

    private class ProxyUpdateTask(val callback: BizMailHostCallback) : Runnable {
        override fun run() {
            // Each run makes a new proxy from ProxyTaskManager's current host and port and
            // replaces the previous one; serverAddr is not rebuilt here.
            localProxy = Proxy(
                Proxy.Type.HTTP, InetSocketAddress(
                    ProxyTaskManager
                        .getProxyHost(), ProxyTaskManager.getPort()
                )
            )
            // The proxy is stored either way, but the callback hears about it only while the
            // virtual domain feature is on.
            if (isVirtualDomainEnabled()) {
                callback.onProxyReady(localProxy)
            }
            Logger7.info(TAG, "mailplugin getProxy end $localProxy")
        }
    }

    private const val TAG = "BizMailHelper"
}
