/*
 * A view wrapper whose text view shows one of two strings based on the status level on the data
 * bus. A level of 4 or more picks R.string.W4 and lower levels pick R.string.k5; each update also
 * makes the view visible.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer

class StatusTextItem(type: Int) : BaseViewWrapper(type) {
    private var titleView: TextView? = null

    override fun onViewBound() {
        super.onViewBound()
        getDataBus()?.let { store ->
            store.channel(DataKeys.STATUS_LEVEL, Int::class.java)?.let { liveData ->
                liveData.observe(Observer<Int> {
                    titleView?.visibility = View.VISIBLE
                    if (it >= 4) {
                        titleView?.setText(R.string.W4)
                    } else {
                        titleView?.setText(R.string.k5)
                    }
                })
            }
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        // titleView stays null unless the bound view is a TextView. Until then, the observer's
        // updates change nothing.
        if (view is TextView) {
            titleView = view as TextView
        }
    }
}
