package unnamed

import android.view.View

internal class ViewProvider {
    private fun getView(): View {
        throw NullPointerException()
    }
}
