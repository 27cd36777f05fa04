/*
 * Decides whether a given, possibly null, activity is a VoIP call screen.
 */
package unnamed

import android.app.Activity

interface VoipActivityChecker {
    fun isVoipCallActivity(activity: Activity?): Boolean
}
