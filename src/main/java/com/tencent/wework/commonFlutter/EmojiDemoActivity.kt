/*
 * Flutter page opened on its own engine to show the emoji demo route. initChannel wires the system
 * API channel onto that engine's messenger, and startEmojiDemo builds the launch intent.
 */
package com.tencent.wework.commonFlutter

import android.app.Activity
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.flutter.SystemApiImpl
import com.tencent.wework.flutter.model.proto.lib_base_channels.SystemApiServer
import com.tencent.wework.flutter.controller.SuperFlutterFragmentActivity
import com.tencent.weworklocal.foundation.model.pb.FlutterRouter
import io.flutter.embedding.engine.dart.DartExecutor

class EmojiDemoActivity: SuperFlutterFragmentActivity() {

    private val platformApi = lazy { SystemApiImpl() }

    override fun initChannel(dartExecutor: DartExecutor) {
        super.initChannel(dartExecutor)
        // The Lazy holder itself is passed, not its value.
        SystemApiServer.SystemApi.Register.setup(dartExecutor.binaryMessenger, platformApi)
    }

    companion object {
        fun startEmojiDemo(activity: Activity) {
            // The parameter message is serialized with no fields set.
            val param = FlutterRouter.IndustryNewsArticleDetailParam()
            //测试数据
            val builder = SuperFlutterFragmentActivity.withNewEngine(EmojiDemoActivity::class.java)
            builder.setRoute(20001)
            builder.setRouterBytes(MessageNano.toByteArray(param))

            activity.startActivity(builder.buildIntent(activity))
        }
    }
}
