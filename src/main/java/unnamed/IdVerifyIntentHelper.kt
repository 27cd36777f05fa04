/*
 * Maps an integer verify type to a dispatcher enum and builds an explicit intent for a given
 * activity, carrying the verify type and business id as extras.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.tencent.weworklocal.foundation.logic.IDVerifyServiceDispatcher

object IdVerifyIntentHelper {

    @JvmStatic
    fun verifyTypeOf(verifyType: Int): IDVerifyServiceDispatcher.IDVerifyType {
        // Only 0 selects LOCAL; every other value, including negatives, maps to SAAS.
        return if (verifyType == 0) IDVerifyServiceDispatcher.IDVerifyType.LOCAL else IDVerifyServiceDispatcher.IDVerifyType.SAAS
    }

    @JvmStatic
    fun createIntent(context: Context, activityClass: Class<out Activity>, verifyType: Int, businessId: Int): Intent {
        val intent = Intent()
        intent.putExtra("key_verify_type", verifyType)
        intent.putExtra("key_business_id", businessId)
        intent.setClass(context, activityClass)
        return intent
    }
}
