/*
 * Base view wrapper whose root view takes clicks and does nothing with them, through one shared
 * listener set when the layout is ready.
 */
package unnamed

import android.view.View

abstract class NoOpClickItem(layoutRes: Int) : BaseViewWrapper(layoutRes) {

    override fun onLayoutReady() {
        super.onLayoutReady()
        // Skipped when view is null.
        view?.setOnClickListener(EmptyClickListener)
    }

    private object EmptyClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // Consumes the click without doing anything
        }
    }
}
