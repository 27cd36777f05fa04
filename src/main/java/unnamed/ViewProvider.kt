package unnamed

import android.view.View

class ViewProvider {
    private fun getView(): View {
        throw NullPointerException()
    }

    companion object {
        /** The provider's view, for the pull-down presenter's callbacks. */
        fun viewOf(provider: ViewProvider): View = provider.getView()
    }
}
