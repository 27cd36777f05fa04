/*
 * Gives repositories a lazily created container for Rx subscriptions, which destroy disposes all
 * at once. It also turns a failure into an error code and message for a callback, logging first. A
 * ServiceException passes its own code and message through, and any other throwable becomes code 0
 * with the generic failure string.
 */
package com.tencent.wework.wedoc.tcntdoc2.repo

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.wedoc.R
import com.tencent.weworklocal.foundation.common.ServiceException
import io.reactivex.disposables.CompositeDisposable
import unnamed.DataRepository
import io.reactivex.disposables.Disposable
import unnamed.Logger3

abstract class BaseRepository<REQUEST, DATA> : DataRepository<REQUEST, DATA>() {

  var compositeDisposable: CompositeDisposable? = null

  fun add(disposable: Disposable) {
    // The container is created on the first add, so destroy before any add does nothing. After
    // destroy the disposed container is kept, so RxJava disposes anything added later at once.
    if (null == compositeDisposable) {
      compositeDisposable = CompositeDisposable()
    }

    compositeDisposable!!.add(disposable)
  }

  open fun destroy() {
    compositeDisposable?.dispose()
  }

  fun processError(th: Throwable, errorCallback: (errCode: Int, errMessage: Any?) -> Unit) {
    if (th is ServiceException) {
      Logger3.error(TAG, "loadDataError: code=${th.code}, msg=${th.message}")
      errorCallback(th.code, th.message)
    } else {
      Logger3.error(TAG, "loadDataError: $th")
      errorCallback(0, WwUtil.getString(R.string.common_failed))
    }
  }

  /**
   * Maps errors the same way as the two-argument form; func only appears in the log line.
   */
  fun processError(
    func: Int,
    th: Throwable,
    errorCallback: (errCode: Int, errMessage: Any?) -> Unit
  ) {
    if (th is ServiceException) {
      Logger3.error(TAG, "loadDataError: func=${func}, code=${th.code}, msg=${th.message}")
      errorCallback(th.code, th.message)
    } else {
      Logger3.error(TAG, "loadDataError: func=${func}, $th")
      errorCallback(0, WwUtil.getString(R.string.common_failed))
    }
  }

  companion object {
    private const val TAG = "WeDocBaseRepository"
  }
}
