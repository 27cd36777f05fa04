/*
 * Shows the live video engine's display text in a bound TextView. onLayoutReady captures the view
 * as statusView. The observer registered in onViewBound writes through it, and safe calls drop
 * updates until a TextView is captured.
 */
package unnamed

import android.widget.TextView

import androidx.lifecycle.Observer

import com.tencent.wework.common.utils.WwUtil

class LiveStatusTextView(resId : Int) : NoOpClickItem(resId) {
    var statusView: TextView? = null
    override fun onViewBound() {
        super.onViewBound()
        // The emitted value t is ignored and the text is re-read from LiveVideoEngine. The first
        // FeatureSwitch2 mode that returns true picks plain text or a format string, falling back
        // to the default format.
        getDataBus()!!.getObservable(ConstKeys.LIVE_DISPLAY_TEXT)?.observe(
            Observer{ t ->
                if (FeatureSwitch2.isPlainTextMode(true)) {
                    statusView?.text = LiveVideoEngine.getInstance().getDisplayText()
                } else if (FeatureSwitch2.isPrimaryFormatMode(true)) {
                    statusView?.text = WwUtil.getString(StringRes6.display_text_primary_format, LiveVideoEngine.getInstance().getDisplayText())
                } else if (FeatureSwitch2.isSecondaryFormatMode(true)) {
                    statusView?.text = WwUtil.getString(StringRes6.display_text_secondary_format, LiveVideoEngine.getInstance().getDisplayText())
                } else {
                    statusView?.text = WwUtil.getString(StringRes6.display_text_default_format, LiveVideoEngine.getInstance().getDisplayText())
                }
            }
        )
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        if (view is TextView) {
            statusView = view as TextView
        }
    }
}
