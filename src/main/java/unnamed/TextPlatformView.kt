package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView

import com.tencent.wework.common.utils.WwUtil

import io.flutter.plugin.platform.PlatformView

class TextPlatformView(private val text: String,
                                private val context: Context
) : PlatformView {

    private var textView: TextView? = null

    /**
     * Builds the TextView on the first call and returns the same one afterwards; the text appears
     * only when either feature check passes, otherwise only the background shows.
     */
    override fun getView(): View {
        this.textView?.let { return it }
        val textView = TextView(context)
        if (AppConfig.isFeatureOne() || AppConfig.isFeatureTwo()) {
            textView.text = text
        }
        textView.setBackgroundColor(WwUtil.V(R.color.backgroundColor))
        this.textView = textView
        return textView
    }
    /**
     * Drops the cached view.
     */
    override fun dispose() {
        textView = null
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
