/*
 * Hosts the Flutter video account setting pages on a new engine and returns the picked account to
 * its caller. initChannel registers three Dart-facing APIs on the engine's messenger. The select
 * API records the user's choice, and finish packs that choice into the result intent.
 * startPersonalSelect opens the personal select route with startActivityForResult, so the caller
 * gets the result under its requestCode.
 */
package com.tencent.wework.commonFlutter.wxfinder

import android.app.Activity
import android.content.Intent
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.commonFlutter.api.VideoAccountSettingPages
import com.tencent.wework.flutter.SystemApiImpl
import com.tencent.wework.flutter.model.proto.lib_base_channels.SystemApiServer
import com.tencent.wework.flutter.controller.SuperFlutterFragmentActivity
import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountCorpSettingApiServer
import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountSelectApiServer
import com.tencent.wework.foundation.model.pb.FlutterRouter
import io.flutter.embedding.engine.dart.DartExecutor
import kotlin.jvm.JvmStatic

class VideoAccountSettingActivity: SuperFlutterFragmentActivity() {

    private val platformApi = lazy { SystemApiImpl() }
    /**
     * Lazy keeps a single instance, so the object Dart writes to is the same one finish reads.
     */
    private val selectApi = lazy { VideoAccountSelectImpl(this) }
    private val corpSettingApi = lazy { VideoAccountCorpSettingImpl(this) }

    override fun initChannel(dartExecutor: DartExecutor) {
        super.initChannel(dartExecutor)
        SystemApiServer.SystemApi.Register.setup(dartExecutor.binaryMessenger, platformApi)
        VideoAccountSelectApiServer.IndustryWxFinderSelectApi.Register.setup(dartExecutor.binaryMessenger, selectApi)

        VideoAccountCorpSettingApiServer.IndustryWxFinderCorpSettingApi.Register.setup(dartExecutor.binaryMessenger, corpSettingApi)
    }

    override fun finish() {
        val selectResult = Intent()
        // Reading value creates the impl if Dart never used it; in that case no extra is added,
        // but RESULT_OK is still returned.
        if (selectApi.value.selectedWxFinder != null) {
            selectResult.putExtra("video_account_select_result_account_wxfinder", MessageNano.toByteArray(selectApi.value.selectedWxFinder))
        }
        setResult(Activity.RESULT_OK, selectResult)
        super.finish()
    }

    companion object {

        @JvmStatic
        fun startPersonalSelect(activity: Activity, param: FlutterRouter.AccountWxFinderSelectParam?, requestCode: Int) {
            val intent = SuperFlutterFragmentActivity.withNewEngine(VideoAccountSettingActivity::class.java)
            intent.setRoute(VideoAccountSettingPages.PERSONAL_SELECT_PAGE.page)
            // Without a param the route opens with no router bytes.
            if (param != null) {
                intent.setRouterBytes(MessageNano.toByteArray(param))
            }

            activity.startActivityForResult(intent.buildIntent(activity), requestCode)
        }

    }
}
