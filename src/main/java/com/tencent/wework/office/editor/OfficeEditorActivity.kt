/*
 * Hosts the office document editor as an activity on top of OfficeEditorHost and relays its
 * lifecycle, configuration, back and view events to the decorators reached through getDecor(this).
 * In onCreate, the engine name is assigned first, the decorators are bound next, and the host
 * setup runs last. In onDestroy, the decorators are torn down and unbound, and the live instance
 * count drops. Page-mode switch results reported through respond are pushed back to the page as a
 * JavaScript event. Binary messages from the host go out on its channel.
 */
package com.tencent.wework.office.editor

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.KeyboardListenerRelativeLayout
import com.tencent.wework.office.editor.outline.OfficeEditorHost
import com.tencent.wework.office.sdk.TicketHelper
import com.tencent.wework.statistics.SS
import com.tencent.wework.wedoc.R
import com.tencent.weworklocal.foundation.logic.Application
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.engine.dart.DartExecutor
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONException
import org.json.JSONObject
import unnamed.JsCallback
import unnamed.Logger3
import unnamed.QyDiskProvider
import unnamed.TimeProfiler
import unnamed.bindDecorators
import unnamed.getDecor
import unnamed.unbindDecorators

class OfficeEditorActivity : OfficeEditorHost(), JsCallback {
    /**
     * Set once per instance by initEngineName during onCreate. Reading it through getEngineName
     * before that point throws, because the property is lateinit.
     */
    private lateinit var engineName: String

    @Throws(JSONException::class)
    override fun respond(event: String, value: Boolean) {
        Logger3.info(TAG, "onUpdate event: $event, value: $value")
        // Only the page-mode switch event reaches the page; every other event is just logged. For
        // example, respond("pageModeSwitch", true) fires menuSwitchResult with
        // {"name":"page-mode","targetValue":true}.
        if (event == METHOD_PAGE_MODE_SWITCH) {
            getDecor(this).execJsEvent("menuSwitchResult", JSONObject().apply {
                put("name", "page-mode")
                put("targetValue", value)
            })
        }
    }

    override fun getFragment(): FlutterFragment? {
        return flutterFragment
    }

    override fun setFragment(fragment: FlutterFragment) {
        flutterFragment = fragment
    }

    override fun sendBinaryMessage(binaryArray: ByteArray) {
        channel.send(binaryArray)
    }

    fun initEngineName() {
        // The name comes from a counter shared by all instances that only grows, so the first
        // instance gets "ten_office_engine_1" and no two instances get the same number.
        instanceCount.incrementAndGet()
        engineName = "ten_office_engine_" + engineIdSeed.incrementAndGet()
        Logger3.info(TAG, "initEngineName: engine:" + engineName)
    }

    override fun bindView() {
        // The host's binding runs first, then the main layout's keyboard state changes are routed
        // to the decorator.
        super.bindView()
        kotlin.run {
            val mainLayout = findViewById<KeyboardListenerRelativeLayout>(R.id.main_layout)
            mainLayout.setOnKeyboardStateChangedListener(getDecor(this))
            getDecor(this).onRootViewDestroyed(mainLayout)
        }
    }

    override fun finish() {
        // Besides closing the activity, this tells the decorator it is finishing and clears the
        // global flag that marks the editor as showing.
        super.finish()
        getDecor(this).finish()
        WwUtil.officeEditorShowing = false
    }

    override fun getEngineName(): String {
        return engineName
    }

    override fun getTopBarBackgroundColor(): Int {
        return WwUtil.getAttrColor(this, R.attr.topBarBackgroundColor)
    }

    override fun initChannel(dartExecutor: DartExecutor) {
        super.initChannel(dartExecutor)
        getDecor(this).onDartExecutorAttached(dartExecutor)
    }

    override fun initData(context: Context?, attributeSet: AttributeSet?) {
        super.initData(context, attributeSet)
        getDecor(this).onNewIntent(intent)
    }

    /**
     * Left empty on purpose, so the host never creates its own Flutter fragment here.
     */
    override fun initFlutterFragment() {
        //不使用flutter化
    }

    override fun initLayout(layoutInflater: LayoutInflater?): View? {
        // The layout is set directly as the content view. Returning null means no separate view is
        // handed back to the host.
        setContentView(R.layout.activity_tencent_office_editor)
        return null
    }

    override fun initView() {
        super.initView()
        getDecor(this).onRootViewCreated(findViewById<View>(R.id.main_layout))
    }

    override fun isToDealScreenShootEvent(): Boolean {
        return true
    }

    override fun onBackClick() {
        // The activity only closes when no Flutter panel is shown. Otherwise the host's default
        // back handling hands the back press to that panel.
        if (!getDecor(this).isFlutterFragmentShown()) {
            WwUtil.hideSoftInput(this)
            finish()
        } else {
            super.onBackClick()
        }
    }

    override fun onConfigurationChanged(config: Configuration) {
        super.onConfigurationChanged(config)
        getDecor(this).onConfigurationChanged(config)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Logs the milliseconds elapsed since TicketHelper.startTime, as one step in the launch
        // timing trace.
        TimeProfiler.logStep("wDebug", "onCreate")
        Logger3.info(
            "TO_LAUNCH",
            System.currentTimeMillis() - TicketHelper.startTime,
            " 5 activity onCreate"
        )
        // Both steps come before super.onCreate, so any host hook it triggers can already read the
        // engine name and find the decorators through getDecor.
        initEngineName()
        bindDecorators(this, getDecorators())
        super.onCreate(savedInstanceState)
        Application.getInstance()
            .GetProfileManager().GetCurrentProfile().settings.RefreshSelfSignCerts()
        SS.report(
            79505456,
            "tech_office_editor_create",
            1
        )
        // Subscribes this activity, as a JsCallback, to menu switch results; these arrive in
        // respond. The matching unsubscribe is in onDestroy.
        QyDiskProvider.get().subscribeQyDiskMenuSwitch(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The unsubscribe and the decorator's onDestroy both run while the decorators are still
        // bound. unbindDecorators comes after them, because getDecor depends on the binding.
        QyDiskProvider.get().unsubscribeQyDiskMenuSwitch(this)
        getDecor(this).onDestroy()
        unbindDecorators(this)
        instanceCount.decrementAndGet()
        Logger3.info("OfficeEditorActivity", "releaseTempEngine: count:${instanceCount.get()}, engine:$engineName")
    }

    override fun onPause() {
        super.onPause()
        getDecor(this).onPause()
    }

    override fun onResume() {
        super.onResume()
        getDecor(this).onResume()
    }

    override fun shouldDisallowFloatingView(): Boolean {
        return super.shouldDisallowFloatingView()
    }

    companion object {
        private const val TAG = "OfficeEditorActivity"
        private const val METHOD_PAGE_MODE_SWITCH = "pageModeSwitch"

        /**
         * Both counters are shared by every instance of the activity. instanceCount goes up and
         * down as instances live and die, while engineIdSeed only grows.
         */
        private val instanceCount: AtomicInteger = AtomicInteger(0)
        private val engineIdSeed: AtomicInteger = AtomicInteger(0)
    }
}
