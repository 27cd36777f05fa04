/*
 * Contract for delegating fragment lifecycle, back-press and activity-result callbacks to a
 * handler bound through attachFragment. Methods marked @UiThread must be called on the main
 * thread; attachFragment, refreshContent and releaseResources carry no such annotation.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.UiThread
import androidx.fragment.app.Fragment

interface FragmentLifecycleHandler {

    fun attachFragment(fragment: Fragment)

    @UiThread
    fun onNewIntent(intent: Intent?)

    @UiThread
    fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)

    @UiThread
    fun onViewCreated(view: View?)

    @UiThread
    fun onStart()

    @UiThread
    fun onResume()

    @UiThread
    fun onPause()

    @UiThread
    fun onStop()

    @UiThread
    fun onDestroyView()

    @UiThread
    fun onDestroy()

    @UiThread
    fun onBackPressed(): Boolean

    @UiThread
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    fun refreshContent()

    fun releaseResources()
}
