/*
 * Opens something from a FragmentActivity for an integer action id.
 */
package unnamed

import androidx.fragment.app.FragmentActivity

interface FragmentLauncher {
    fun launch(activity: FragmentActivity, actionId:Int)
}
