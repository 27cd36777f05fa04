/*
 * Turns raw QR code data into a mini-program launch inside a vending pipeline. The url goes to an
 * AbsLinkOpener subclass, whose handle callback builds a LaunchContainerAction and starts the app,
 * while handleResult maps failure codes to toasts and interrupts. The start timestamp ties
 * together the request pushed to WxaAppLaunchListenersStore and the extra events published when
 * the pipeline terminates or is interrupted. The returned terminal carries the pending result,
 * which is either resolved with true or interrupted with a reason.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.annotation.StringRes
import com.tencent.luggage.launch.WxaLaunchLogic
import com.tencent.luggage.launch.link.AbsLinkOpener
import com.tencent.luggage.struct.LaunchContainerAction
import com.tencent.luggage.wxaapi.LaunchWxaAppResult
import com.tencent.luggage.wxaapi.internal.launch.WxaAppLaunchListenersStore
import com.tencent.mm.modelappbrand.LaunchParamsOptional
import com.tencent.mm.plugin.appbrand.config.AppBrandLaunchReferrer
import com.tencent.mm.plugin.appbrand.report.AppBrandStatObject
import com.tencent.mm.vending.pipeline.PipeableTerminal
import com.tencent.mm.vending.pipeline.QuickAccess
import com.tencent.wework.common.utils.WwUtil

@Deprecated(message = "only for wx.openWeApp and wxwork beta")
object QrCodeAppLauncher {

    @JvmStatic
    fun launchByQrRawData(context: Context, url: String): PipeableTerminal<Boolean> {
        // Taken once and reused as the launch timestamp, the listener-store request key and the
        // event key, so all three refer to the same launch.
        val start = System.currentTimeMillis()
        return QuickAccess.pipeline(url)
                .next {
                    Logger7.info("DebugPkgOpener", "url:%s", it)
                    // Pending result completed later by the opener callbacks below, either with
                    // wormhole(true) or with interrupt(reason).
                    val handleResult = QuickAccess.pending<Boolean>()
                    val result = object : AbsLinkOpener() {
                        override fun handle(
                                context: Context?,
                                appId: String?,
                                username: String?,
                                enterPath: String?,
                                versionType: Int,
                                version: Int,
                                statObj: AppBrandStatObject?,
                                referrer: AppBrandLaunchReferrer?,
                                options: LaunchParamsOptional?
                        ) {
                            Logger7.info(
                                    "DebugPkgOpener",
                                    "appId:%s userName:%s enterPath:%s versionType:%d version:%d",
                                    appId, username, enterPath, versionType, version
                            )
                            Logger7.info("DebugPkgOpener", "statObj:%s referrer:%s options:%s", statObj, referrer, options)

                            // Without an appId nothing is launched, and the pipeline is
                            // interrupted with a text reason instead of a LaunchWxaAppResult.
                            if (appId.isNullOrEmpty()) {
                                handleResult.interrupt("Invalid QRCode Info")
                                return
                            }

                            val wxaAction = LaunchContainerAction().apply {
                                this.appId = appId
                                this.enterPath = enterPath
                                this.versionType = versionType
                                this.launchTimestampNs = start
                            }

                            // scene of a launch from a scanned QR code
                            val wxaStatObject = AppBrandStatObject().apply {
                                scene = 1011
                            }

                            // The request is registered under start before the app is launched, so
                            // listeners can match the later events that are published under the
                            // same key.
                            WxaAppLaunchListenersStore.pushRequest(start, appId, versionType, null)
                            WxaLaunchLogic.startApp(context, wxaAction, wxaStatObject)
                            // Reaching this point means the launch was requested, so the pending
                            // result resolves to true.
                            handleResult.wormhole(true as Boolean?)
                        }

                        override fun handleResult(
                                url: String?,
                                uri: Uri?,
                                flags: Int,
                                result: HandleResult
                        ) {
                            // OK resolves true. An invalid URL or UIN shows the access-denied
                            // toast and interrupts with FailQRCodeDevCodeAccessDenied, and an
                            // expired dev code does the same with the expired toast and
                            // FailQRCodeDevCodeExpired. Any other value interrupts with an
                            // Exception named after it, for example Exception("ERR_X") for a
                            // result named ERR_X.
                            when (result) {
                                HandleResult.OK -> {
                                    handleResult.wormhole(true)
                                }

                                HandleResult.ERR_URL_INVALID, HandleResult.ERR_UIN_INVALID -> {
                                    showToast(WxaStrings.wxa_qrcode_access_denied)
                                    handleResult.interrupt(LaunchWxaAppResult.FailQRCodeDevCodeAccessDenied)
                                }

                                HandleResult.ERR_DEV_CODE_EXPIRED -> {
                                    showToast(WxaStrings.wxa_qrcode_expired)
                                    handleResult.interrupt(LaunchWxaAppResult.FailQRCodeDevCodeExpired)
                                }

                                else -> {
                                    handleResult.interrupt(Exception(result.name))
                                }
                            }
                        }
                    }.handleLink(context, it, 0)

                    Logger7.print("DebugPkgOpener", "handleResult:%s", result)
                    // After this step, a normal end publishes "byQRRawData:ok" with true under
                    // start. An interrupt publishes "byQRRawData:" followed by its reason, with
                    // nothing after the colon when the reason is null, and false.
                    false
                }
                .onTerminate { WxaAppLaunchListenersStore.publishExtraEvent(start, "byQRRawData:ok", true) }
                .onInterrupt { WxaAppLaunchListenersStore.publishExtraEvent(start, "byQRRawData:${it?.toString().orEmpty()}", false) }
    }

    /**
     * Resolves the string resource through WwUtil before showing it, so callers pass only resource
     * ids.
     */
    private fun showToast(@StringRes resId: Int) {
        ToastUtil2.show(WwUtil.getString(resId))
    }

}
