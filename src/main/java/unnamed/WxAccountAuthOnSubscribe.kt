/*
 * Adapts the WeChat authorization flow to an RxJava Observable that emits the given account once
 * authorized. Subscribing starts auth from the currently tracked activity. The callback either
 * emits the account, with displayName set to the returned code, or fails with an
 * XMailLoginException.
 */
package unnamed

import android.util.Log
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.xmail.datasource.net.exception.XMailLoginException
import com.tencent.wework.mailplugin.wxapi.WXEntryActivity
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * 微信登录订阅内容
 */
class WxAccountAuthOnSubscribe<T>(
    private val account: XMailAccountBase,
) : ObservableOnSubscribe<T> {

    override fun subscribe(emitter: ObservableEmitter<T>) {
        val activity = ActivityTracker2.shareInstance().getCurrentActivity()
        // Without a current activity the auth screen cannot start, so the stream fails at once
        // with code -7.
        if (activity == null) {
            /* 当前没有可用的 Activity */
            emitter.tryOnError(XMailLoginException(-7))
            return
        }
        // Results arriving after disposal are only logged. onComplete after tryOnError has no
        // effect, because the emitter has already terminated.
        WXEntryActivity.startAuth(activity) { authResult, code ->
            if (!emitter.isDisposed) {
                when (authResult ?: null) {
                    WXEntryActivity.AuthResult.SUCCESS -> {
                        QMLog.log(Log.INFO, Tag, "refreshToken success")
                        account.displayName = code.orEmpty()
                        // The cast to T is unchecked, so subscribers must use a T that
                        // XMailAccountBase satisfies.
                        emitter.onNext(account as (T & Any))
                    }

                    WXEntryActivity.AuthResult.USER_CANCEL -> {
                        emitter.tryOnError(XMailLoginException(-6))
                    }

                    WXEntryActivity.AuthResult.SCAN_ERROR -> {
                        emitter.tryOnError(XMailLoginException(-7))
                    }

                    else -> {
                        emitter.tryOnError(XMailLoginException(-6))
                    }
                }
                emitter.onComplete()
            } else {
                QMLog.log(
                    Log.WARN,
                    Tag,
                    "Observable has been disposed when wx auth callback, abort to emit!",
                )
            }
            false
        }.takeIf { !it }?.also {
            QMLog.log(
                Log.WARN,
                Tag,
                "Observable has been disposed when wx auth callback, abort to emit!",
            )
            emitter.tryOnError(XMailLoginException(-6))
        }
    }

    companion object {
        private const val Tag = "WXAccount"
    }
}
