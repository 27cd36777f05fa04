/*
 * When subscribed, starts a mail check for the first account and lets CheckMailEmitter report the
 * outcome as a single Boolean.
 */
package unnamed

import io.reactivex.ObservableOnSubscribe
import io.reactivex.ObservableEmitter
import com.tencent.qqmail.model.mail.QMMailManager

object CheckMailSubscriber : ObservableOnSubscribe<Boolean> {
    override fun subscribe(e: ObservableEmitter<Boolean>) {
        // With no accounts the stream fails at once. RxJava ignores the onComplete that follows,
        // because onError already ended the emitter.
        if (AccountManager.shareInstance().accounts.size() == 0) {
            e.onError(Exception("has no account"))
            e.onComplete()
            return
        }

        // The cast throws ClassCastException if the first account is not a QQMailAccount.
        val account = AccountManager.shareInstance().accounts.getAccountAt(0) as QQMailAccount

        // 检测一下是否可以收信
        QMMailManager.sharedInstance().checkMail(account.id, true, CheckMailEmitter(e))
    }
}
