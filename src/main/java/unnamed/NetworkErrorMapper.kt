/*
 * Turns an exception from the mail data source into a QMNetworkError that carries a category code
 * plus the exception's error code and description.
 */
package unnamed

import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError
import com.tencent.qqmail.xmail.datasource.net.exception.XMailAMSException
import com.tencent.qqmail.xmail.datasource.net.exception.XMailCgiException
import com.tencent.qqmail.xmail.datasource.net.exception.XMailException
import com.tencent.qqmail.xmail.datasource.net.exception.XMailNetworkException

object NetworkErrorMapper {
    /**
     * Network failures and the generic XMailException map to category 2, and AMS and CGI failures
     * map to 3. Anything else becomes category 2 with error code -1 and no description. Because
     * when stops at the first match, the XMailException branch only receives exceptions the
     * earlier branches did not take.
     */
    fun convertError(xMailException: Throwable): QMNetworkError =
        when (xMailException) {
            is XMailNetworkException -> {
                QMNetworkError(
                    2,
                    xMailException.errCode, xMailException.description
                )
            }
            is XMailAMSException -> {
                QMNetworkError(
                    3,
                    xMailException.errCode, xMailException.description
                )
            }
            is XMailCgiException -> {
                QMNetworkError(
                    3,
                    xMailException.errCode, xMailException.description
                )
            }
            is XMailException -> {
                QMNetworkError(
                    2,
                    xMailException.errCode, xMailException.description
                )
            }
            else ->
                QMNetworkError(
                    2,
                    -1
                )
        }
}
