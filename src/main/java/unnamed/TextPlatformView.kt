package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView

import com.tencent.wework.common.utils.WwUtil

import io.flutter.plugin.platform.PlatformView

class TextPlatformView(private val text: String,
                                private val context: Context
) : PlatformView {

    /**
     * Builds a new TextView on each call; the text appears only when either feature check passes,
     * otherwise only the background shows.
     */
    override fun getView(): View {
        val textView = TextView(context)
        if (AppConfig.isFeatureOne() || AppConfig.isFeatureTwo()) {
            textView.text = text
        }
        textView.setBackgroundColor(WwUtil.V(R.color.backgroundColor))
        return textView
    }
    /**
     * Nothing is held across calls, so there is nothing to release.
     */
    override fun dispose() {
    }

    override fun onFlutterViewAttached(flutterView: View) {
    }

    override fun onFlutterViewDetached() {
    }

    override fun onInputConnectionLocked() {
    }

    override fun onInputConnectionUnlocked() {
    }

}
