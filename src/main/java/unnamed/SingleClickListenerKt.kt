/*
 * Installs click listeners through ViewUtil with an interval. The extension uses ViewUtil's
 * default interval. The second function wraps the view in a ClickListenerSetter, so whatever
 * listener ViewUtil supplies is set on that view.
 */
package unnamed

import android.view.View

fun View.setOnSingleClickListener(onClickListener: View.OnClickListener?) {
    setOnSingleClickListenerWithInterval(this, onClickListener, ViewUtil.singleClickIntervalMillis)
}

fun setOnSingleClickListenerWithInterval(view: View, onClickListener: View.OnClickListener?, interval: Int) {
    ViewUtil.setClickListenerWithInterval(object : ViewUtil.ClickListenerSetter {
        override fun setOnClickListener(onClickListener: View.OnClickListener?) {
            view.setOnClickListener(onClickListener)
        }
    }, onClickListener, interval)
}
