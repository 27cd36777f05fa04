/*
 * Shows a transparent floating entrance panel whose colours follow a mode passed in the launching
 * Intent. initData subscribes to the sales-info event topic, reads the colour mode and shadow
 * flag, and applies the colours. onDestroy unsubscribes with the same topic array. initView wires
 * the close button to finish, and the collection entry to open LiveCollectionListActivity with a
 * serialized LivingSalesInfoInfo before finishing. Incoming events are logged, and only a
 * LivingSalesInfoInfo payload is passed to onSalesInfoChanged.
 */
package com.tencent.wework.trtc

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.cloudlive.controller.LiveCollectionListActivity
import com.tencent.wework.common.controller.CommonFloatActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.foundation.model.pb.GroupliveCgi

import unnamed.ColorRes
import unnamed.DrawableRes
import unnamed.IdRes
import unnamed.LayoutRes
import unnamed.Logger2
import unnamed.TPFEventListener

class LiveSalesConfigEntranceActivity: CommonFloatActivity() {
    companion object {

        private const val EXTRA_KEY_COLOR_MODE = "extra_key_color_mode"
        private const val EXTRA_KEY_SHOW_SHADOW = "extra_key_show_shadow"

        /**
         * 浅色模式
         */
        const val COLOR_MODE_LIGHT = 0

        /**
         * 深色模式
         */
        const val COLOR_MODE_DARK = 1

        @JvmStatic
        fun newIntent(context: Context?, colorMode: Int, showShadow: Boolean): Intent {
            val intent = Intent(context, LiveSalesConfigEntranceActivity::class.java)
            intent.putExtra(EXTRA_KEY_COLOR_MODE, colorMode)
            intent.putExtra(EXTRA_KEY_SHOW_SHADOW, showShadow)
            return intent
        }
    }

    val TAG = "LiveSalesConfigEntranceActivity"

    /**
     * 卖货逻辑监听事件
     */
    var topic = arrayOf("event_topic_update_salesinfo")

    /**
     * Meant to hold COLOR_MODE_LIGHT or COLOR_MODE_DARK; any other value makes applyColorMode
     * leave the layout's own colours unchanged.
     */
    private var mColorMode = 0

    private var mShowShadow = false

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        // Paired with unsubscribe in onDestroy using the same topic array, so every topic
        // subscribed here is also dropped there.
        WwUtil.getEventCenter().subscribe(tpfEventListener, *topic)
        // A null intent and a missing extra both give light mode.
        mColorMode = intent?.getIntExtra(EXTRA_KEY_COLOR_MODE, COLOR_MODE_LIGHT)?: COLOR_MODE_LIGHT
        mShowShadow = intent?.getBooleanExtra(EXTRA_KEY_SHOW_SHADOW, false)?: false
        // applyColorMode looks views up by id, so the layout must already be in place when
        // initData runs.
        applyColorMode()
    }

    /**
     * Returning true keeps the window transparent, so the screen underneath stays visible around
     * the panel.
     */
    override fun isTransparentStyle(): Boolean {
        return true
    }

    override fun getDecorationLayoutId(): Int {
        return LayoutRes.activity_live_sales_config_entrance
    }

    override fun initView() {
        super.initView()
        findViewById<ImageView>(IdRes.close_btn).setOnClickListener {
            finish()
        }
        findViewById<LinearLayout>(IdRes.collection_entry).setOnClickListener {
                // Builds a LivingSalesInfoInfo with infoType 2 and hands it to
                // LiveCollectionListActivity as nano-protobuf bytes, together with 1001.
                val info = GroupliveCgi.LivingSalesInfoInfo()
                info.infoType = 2
                LiveCollectionListActivity.launch(this, MessageNano.toByteArray(info), 1001)
                // Finishes right after launching, so this panel does not stay behind the
                // collection list.
                finish()
        }
    }

    private val tpfEventListener = object : TPFEventListener {
        override fun onTPFEvent(eventTopic: String?, code: Int, arg1: Int, arg2: Int, data: Any?) {
            Logger2.log(TAG, "onTPFEvent()", eventTopic, data)
            when(eventTopic) {
                "event_topic_update_salesinfo" -> {
                    // Other topics and other payload types are only logged above.
                    if (data != null && data is GroupliveCgi.LivingSalesInfoInfo) {
                        onSalesInfoChanged(data)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribes so that events published after the activity is gone no longer reach the
        // listener.
        WwUtil.getEventCenter().unsubscribe(tpfEventListener, *topic)
    }

    private fun onSalesInfoChanged(info: GroupliveCgi.LivingSalesInfoInfo) {

    }

    fun applyColorMode() {
        // Each mode sets the content background, gives the top bar and three primary texts the
        // primary colour, and gives two secondary texts the secondary colour.
        when(mColorMode) {
            COLOR_MODE_LIGHT -> {
                findViewById<LinearLayout>(IdRes.content_layout).setBackgroundResource(DrawableRes.light_mode_bg)
                findViewById<ConfigurableTextView>(IdRes.top_bar_text).setTextColor(resources.getColor(ColorRes.light_mode_primary_text))
                findViewById<ConfigurableTextView>(IdRes.primary_text_1).setTextColor(resources.getColor(ColorRes.light_mode_primary_text))
                findViewById<ConfigurableTextView>(IdRes.primary_text_2).setTextColor(resources.getColor(ColorRes.light_mode_primary_text))
                findViewById<ConfigurableTextView>(IdRes.primary_text_3).setTextColor(resources.getColor(ColorRes.light_mode_primary_text))
                findViewById<ConfigurableTextView>(IdRes.secondary_text_1).setTextColor(resources.getColor(ColorRes.light_mode_secondary_text))
                findViewById<ConfigurableTextView>(IdRes.secondary_text_2).setTextColor(resources.getColor(ColorRes.light_mode_secondary_text))
            }
            COLOR_MODE_DARK -> {
                findViewById<LinearLayout>(IdRes.content_layout).setBackgroundResource(DrawableRes.dark_mode_bg)
                findViewById<ConfigurableTextView>(IdRes.top_bar_text).setTextColor(resources.getColor(ColorRes.dark_mode_primary_text))
                findViewById<ConfigurableTextView>(IdRes.primary_text_1).setTextColor(resources.getColor(ColorRes.dark_mode_primary_text))
                findViewById<ConfigurableTextView>(IdRes.primary_text_2).setTextColor(resources.getColor(ColorRes.dark_mode_primary_text))
                findViewById<ConfigurableTextView>(IdRes.primary_text_3).setTextColor(resources.getColor(ColorRes.dark_mode_primary_text))
                findViewById<ConfigurableTextView>(IdRes.secondary_text_1).setTextColor(resources.getColor(ColorRes.dark_mode_secondary_text))
                findViewById<ConfigurableTextView>(IdRes.secondary_text_2).setTextColor(resources.getColor(ColorRes.dark_mode_secondary_text))
            }
        }
    }
}
