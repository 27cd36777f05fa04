/*
 * A shared jdeferred fail callback that only logs the CgiError, null included, under the
 * MeetingOpenApiService tag.
 */
package unnamed

import com.tencent.wework.foundation.callback.CgiError
import org.jdeferred.FailCallback

object MeetingOpenApiFailHandler : FailCallback<CgiError> {
    fun logCgiError(cgiError: CgiError?) {
        Logger3.log("MeetingOpenApiService", "cgiError = $cgiError")
    }

    override fun onFail(cgiError: CgiError?) {
        logCgiError(cgiError)
    }
}
