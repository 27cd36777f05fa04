/*
 * Hosts the finder dynamic Flutter page on a new engine for a given finder. initChannel registers
 * the system, corporate setting and dynamic APIs on the engine's messenger. The dynamic API holds
 * selectFeed, and finish serializes it into the result under wxfinder_select_dynamic_result.
 * startDynamicPage wraps the finder in WxFinderDynamicPageParams and opens the page with
 * WwUtil.startActivity.
 */
package com.tencent.wework.commonFlutter.wxfinder

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.flutter.SystemApiImpl
import com.tencent.wework.flutter.model.proto.lib_base_channels.SystemApiServer
import com.tencent.wework.flutter.controller.SuperFlutterFragmentActivity
import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountCorpSettingApiServer
import com.tencent.wework.flutter.model.proto.m_setting.WxfinderDynamicApiServer
import com.tencent.wework.foundation.model.pb.FlutterRouter
import io.flutter.embedding.engine.dart.DartExecutor
import kotlin.jvm.JvmStatic

class WxfinderDynamicActivity : SuperFlutterFragmentActivity() {

    private val platformApi = lazy { SystemApiImpl() }
    private val corpSettingApi = lazy { VideoAccountCorpSettingImpl(this) }
    private val dynamicApi = lazy { WxfinderDynamicApiImpl(this) }

    override fun initChannel(dartExecutor: DartExecutor) {
        super.initChannel(dartExecutor)
        SystemApiServer.SystemApi.Register.setup(dartExecutor.binaryMessenger, platformApi)
        VideoAccountCorpSettingApiServer.IndustryWxFinderCorpSettingApi.Register.setup(dartExecutor.binaryMessenger, corpSettingApi)
        WxfinderDynamicApiServer.IndustryWxFinderDynamicApi.Register.setup(dartExecutor.binaryMessenger, dynamicApi)
    }

    override fun finish() {
        val result = Intent()
        // As with the account picker, the extra is added only when a feed was selected, while
        // RESULT_OK is set either way.
        if (dynamicApi.value.selectFeed != null) {
            result.putExtra("wxfinder_select_dynamic_result",  MessageNano.toByteArray(dynamicApi.value.selectFeed))
        }
        // setResult must come before super.finish, and Android delivers the result only to a
        // caller that opened this activity for a result.
        setResult(Activity.RESULT_OK, result)
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {


        @JvmStatic
        fun startDynamicPage(context: Context, baseFinder: FlutterRouter.WxFinderBaseFinder) {
            val params = SuperFlutterFragmentActivity.withNewEngine(WxfinderDynamicActivity::class.java)
            params.setRoute(10044)

            // The finder and type travel together as one serialized message in the router bytes.
            val arg = FlutterRouter.WxFinderDynamicPageParams().apply {
                finder = baseFinder
                type = 0
            }

            params.setRouterBytes(MessageNano.toByteArray(arg))
            WwUtil.startActivity(context, params.buildIntent(context))
        }

    }
}
