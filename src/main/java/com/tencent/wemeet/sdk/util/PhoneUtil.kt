/*
 * Opens the system dialer with a number. It prefixes the tel: scheme and percent-encodes '#' so
 * that USSD-style codes keep their full text when parsed as a URI.
 */
package com.tencent.wemeet.sdk.util

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.annotation.RequiresPermission
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object PhoneUtil {
    private fun ussdToCallableUri(ussd: String): Uri {
        var uriString = ""
        // Example: "*123#" becomes "tel:*123%23"; input already starting with "tel:" is left
        // without an added prefix.
        if (!ussd.startsWith("tel:")) uriString += "tel:"
        for (c in ussd.toCharArray()) {
            if (c == '#') {
                // An unencoded '#' would begin the URI fragment, so it and everything after it
                // would be dropped from the number.
                uriString += Uri.encode("#")
            } else {
                uriString += c
            }
        }
        return Uri.parse(uriString)
    }

    @RequiresPermission(Manifest.permission.CALL_PHONE)
    fun call(phoneNumber: String) {
        try {
            // The DIAL action only fills in the dialer; it does not place the call itself.
            val intent = Intent("android.intent.action.DIAL", ussdToCallableUri(phoneNumber))
            // The application context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed to
            // start an activity from it.
            AppGlobals.application.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // Devices with no app that handles the dial intent end up here; the failure is logged
            // and the call is dropped.
            LoggerHolder.log(3, LogTag.DEFAULT.name, "can't find activity in some pad", e,
                    "unknown_file", "unknown_method", 0)
        }
    }
}
