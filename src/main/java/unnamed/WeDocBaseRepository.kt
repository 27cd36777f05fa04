/*
 * Base repository that collects Rx subscriptions in a CompositeDisposable created on first use. It
 * also turns load errors into an error code and message for a callback. A ServiceException passes
 * on its own code and message, and any other throwable becomes code 0 with the common_failed
 * string.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.wedoc.R
import com.tencent.weworklocal.foundation.common.ServiceException
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 所有Repository基类
 * 1. 增加统一处理
 */
abstract class WeDocBaseRepository<REQUEST, DATA> : DataRepository<REQUEST, DATA>() {

    companion object {
        private const val TAG = "WeDocBaseRepository"
    }

    /**
     * Null until the first add call creates it.
     */
    var compositeDisposable: CompositeDisposable? = null

    fun add(disposable: Disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        compositeDisposable!!.add(disposable)
    }

    fun processError(th: Throwable, errorCallback: (errCode: Int, errMsg: Any?) -> Unit) {
        if (th is ServiceException) {
            Logger3.E(TAG, "loadDataError: code=${th.code}, msg=${th.message}")
            errorCallback.invoke(th.code, th.message)
        } else {
            Logger3.E(TAG, "loadDataError: $th")
            // Code 0 marks a failure that is not a ServiceException; the message is the
            // common_failed text rather than the throwable's own message.
            errorCallback.invoke(0, WwUtil.t1(R.string.common_failed))
        }
    }

    /**
     * Uses the same mapping as the two-argument form; func appears only in the log line.
     */
    fun processError(func: Int, th: Throwable, errorCallback: (errCode: Int, errMsg: Any?) -> Unit) {
        if (th is ServiceException) {
            Logger3.E(TAG, "loadDataError: func=$func, code=${th.code}, msg=${th.message}")
            errorCallback.invoke(th.code, th.message)
        } else {
            Logger3.E(TAG, "loadDataError: func=$func, $th")
            errorCallback.invoke(0, WwUtil.t1(R.string.common_failed))
        }
    }

    open fun destroy() {

    }
}
