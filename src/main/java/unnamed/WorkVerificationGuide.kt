/*
 * Declares one action: guiding work verification from a given Context.
 */
package unnamed

import android.content.Context

interface WorkVerificationGuide {
    fun guideWorkVerification(context: Context)
}
