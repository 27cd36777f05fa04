package unnamed

import android.content.Context
import android.view.View
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.multitalk.controller.VoipCallActivity
import com.tencent.wework.multitalk.data.VoipEvent

class VoipTimeTextHolder(context: Context, private val api: AbstractVoipSdkApi) : ViewEventListener<View> {
    // 屏幕上显示时长的View
    private var timeTextView: ConfigurableTextView? = null
    // 是否显示下时长View中的文字
    private var showText = false

    var currentApi: AbstractVoipSdkApi = api

    init {
        // the holder is only used inside the call screen
        val activity = context as VoipCallActivity
    }

    override fun onVoipEvent(event: VoipEvent?) {

    }

    fun setShowText(show: Boolean) {
        showText = show
    }

    // 刷新时间
    fun refreshTimeText() {
        val api = api
        val flags = api.callFlags
        timeTextView?.text = if (showText) VoipTimeFormatter.formatCallTime(api, flags, false) else ""
    }

    override fun onViewUpdated(view: View?) {
        if (view == null) {
            return
        }
        timeTextView = view.findViewById(ViewIds17.timeText)
        refreshTimeText()
    }

}
