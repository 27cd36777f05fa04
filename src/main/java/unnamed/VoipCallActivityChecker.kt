/*
 * Answers the VoIP activity check by delegating entirely to the VoipManager singleton.
 */
package unnamed

import android.app.Activity

class VoipCallActivityChecker : VoipActivityChecker {

    override fun isVoipCallActivity(activity: Activity?): Boolean {
        return VoipManager.getInstance().isVoipCallActivity(activity)
    }
}
