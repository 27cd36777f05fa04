/*
 * Hosts the room template Flutter screen: whenever the base activity sets up its Dart channels,
 * the selector built with this activity is set up on the same executor, after the base setup.
 */
package com.tencent.wework.customerservice.template

import com.tencent.wework.flutter.controller.SuperFlutterFragmentActivity
import io.flutter.embedding.engine.dart.DartExecutor

/**
 * deal channel here.
 */

internal class RoomTemplateFlutterActivity : SuperFlutterFragmentActivity() {
    private val conversationBusinessSelector: ConversationBusinessSelector = ConversationBusinessSelector(this)

    override fun initChannel(dartExecutor: DartExecutor) {
        super.initChannel(dartExecutor)
        conversationBusinessSelector.setup(dartExecutor)
    }
}
