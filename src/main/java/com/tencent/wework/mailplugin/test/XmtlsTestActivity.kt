/*
 * A debug-only activity that lists one table of mail test actions; tapping a row runs one
 * MailTestHelper or MailPluginManager call. Most rows pass the returned Observable to
 * subscribeRequest, which runs it off the main thread and hands the outcome to two shared
 * consumers that only write log lines. In a release build the activity closes as soon as it is
 * created. Otherwise it asks for storage permission, and once that is granted it loads the test
 * account and starts a full CGI run without any tap.
 */
package com.tencent.wework.mailplugin.test

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import com.tencent.qqmail.activity.setting.tableactivity.BaseTableActivity
import com.tencent.qqmail.utilities.log.QMLog
import unnamed.AppConfig
import unnamed.AppLog
import unnamed.AvatarLoadCallback
import io.reactivex.functions.Consumer
import unnamed.ItemHolder
import unnamed.MailPluginManager
import unnamed.MailTestHelper
import io.reactivex.Observable
import unnamed.OnTableItemClickListener
import unnamed.PermissionUtil
import unnamed.TableItem
import unnamed.ThreadSchedulers

@SuppressLint("InValidBaseAcitivty")
class XmtlsTestActivity : BaseTableActivity() {
    /**
     * Builds a single section. Each row's listener runs its test only when tapped, so building the
     * table executes nothing.
     */
    public override fun initTable() {
        val testMenu = addTableSection("测试")
        testMenu.addItem(TableItem("不间断测试所有cgi", 0, object : OnTableItemClickListener {
            override fun onClick() {
                subscribeRequest(MailTestHelper.testAllCgi())
            }
        }))
        testMenu.addItem(TableItem("测试所有cgi", 0, object : OnTableItemClickListener {
            override fun onClick() {
                subscribeRequest(MailTestHelper.testAllCgi())
            }
        }))
        testMenu.addItem(TableItem("票据错误登录", 0, object : OnTableItemClickListener {
            override fun onClick() {
                subscribeRequest(MailTestHelper.testLoginError())
            }
        }))
        testMenu.addItem(TableItem("账号登录", 0, object : OnTableItemClickListener {
            override fun onClick() {
                subscribeRequest(MailTestHelper.testLogin())
            }
        }))
        // setErrorSid is called directly instead of through subscribeRequest, so this row writes
        // no success or error log of its own.
        testMenu.addItem(TableItem("设置错误sid票据", 0, object : OnTableItemClickListener {
            override fun onClick() {
                MailTestHelper.setErrorSid()
            }
        }))
        testMenu.addItem(TableItem("自动登录", 0, object : OnTableItemClickListener {
            override fun onClick() {
                subscribeRequest(MailTestHelper.autoLogin())
            }
        }))
        testMenu.addItem(TableItem("testMobileSync", 0, object : OnTableItemClickListener {
            override fun onClick() {
                subscribeRequest(MailTestHelper.mobileSync())
            }
        }))
        testMenu.addItem(TableItem("maillist", 0, object : OnTableItemClickListener {
            override fun onClick() {
                subscribeRequest(MailTestHelper.mailList())
            }
        }))
        testMenu.addItem(TableItem("load more", 0, object : OnTableItemClickListener {
            override fun onClick() {
                subscribeRequest(MailTestHelper.loadMore())
            }
        }))
        testMenu.addItem(TableItem("loadMail", 0, object : OnTableItemClickListener {
            override fun onClick() {
                subscribeRequest(MailTestHelper.loadMail())
            }
        }))
        testMenu.addItem(TableItem("读不存在的信", 0, object : OnTableItemClickListener {
            override fun onClick() {
                subscribeRequest(MailTestHelper.readMail())
            }
        }))
        testMenu.addItem(TableItem("带附件写信", 0, object : OnTableItemClickListener {
            override fun onClick() {
                subscribeRequest(MailTestHelper.composeMail(true))
            }
        }))
        testMenu.addItem(TableItem("不带附件写信", 0, object : OnTableItemClickListener {
            override fun onClick() {
                subscribeRequest(MailTestHelper.composeMail(false))
            }
        }))
        testMenu.addItem(TableItem("mark mail read", 0, object : OnTableItemClickListener {
            override fun onClick() {
                subscribeRequest(MailTestHelper.markReadMail(false))
            }
        }))
        testMenu.addItem(TableItem("mark mail unread", 0, object : OnTableItemClickListener {
            override fun onClick() {
                subscribeRequest(MailTestHelper.markReadMail(true))
            }
        }))
        testMenu.addItem(TableItem("mark mail notification", 0, object : OnTableItemClickListener {
            override fun onClick() {
                subscribeRequest(MailTestHelper.markMailInfo(true))
            }
        }))
        testMenu.addItem(TableItem("mark mail unNotification", 0, object : OnTableItemClickListener {
            override fun onClick() {
                subscribeRequest(MailTestHelper.markMailInfo(false))
            }
        }))
        testMenu.addItem(TableItem("reply calendar", 0, object : OnTableItemClickListener {
            override fun onClick() {
                subscribeRequest(MailTestHelper.replyCalendar())
            }
        }))
        testMenu.addItem(TableItem("load approvel", 0, object : OnTableItemClickListener {
            override fun onClick() {
                subscribeRequest(MailTestHelper.approvalObservable())
            }
        }))
        testMenu.addItem(TableItem("testSearch", 0, object : OnTableItemClickListener {
            override fun onClick() {
                subscribeRequest(MailTestHelper.searchMail())
            }
        }))
        testMenu.addItem(TableItem("checkMail", 0, object : OnTableItemClickListener {
            override fun onClick() {
                subscribeRequest(MailTestHelper.checkMail())
            }
        }))
        testMenu.addItem(TableItem("getMailPluginAvatar", 0, object : OnTableItemClickListener {
            override fun onClick() {
                // Starts three avatar lookups in a row. The first two use the same address and the
                // third uses a different one. Each callback logs its number and the bitmap's hash
                // code, so the three results can be told apart and compared in the log.
                MailPluginManager.getMailPluginAvatar("tester333@mail.example", "tester", object : AvatarLoadCallback {
                    override fun onAvatarLoaded(email: String, avatar: Bitmap) {
                        QMLog.log(4, TAG, "1 email " + email + ", " + avatar.hashCode())
                    }
                })
                MailPluginManager.getMailPluginAvatar("tester333@mail.example", "tester", object : AvatarLoadCallback {
                    override fun onAvatarLoaded(email: String, avatar: Bitmap) {
                        QMLog.log(4, TAG, "2 email " + email + ", " + avatar.hashCode())
                    }
                })
                MailPluginManager.getMailPluginAvatar("test333er@mail.example", "tester", object : AvatarLoadCallback {
                    override fun onAvatarLoaded(email: String, avatar: Bitmap) {
                        QMLog.log(4, TAG, "3 email " + email + ", " + avatar.hashCode())
                    }
                })
            }
        }))
    }

    /**
     * The upstream work is subscribed on the network scheduler, and results are delivered on the
     * background scheduler, so neither the request nor the logging runs on the UI thread. Every
     * request shares the same two consumers: a success only logs "request success", whatever value
     * was emitted, and an error is logged with its throwable. The Disposable returned by subscribe
     * is not kept, so closing the activity does not cancel a request that is still running.
     */
    fun <T : Any> subscribeRequest(observable: Observable<T>) {
        observable
                .subscribeOn(ThreadSchedulers.network())
                .observeOn(ThreadSchedulers.background())
                .subscribe(RequestSuccessConsumer, RequestErrorConsumer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The release check comes right after super.onCreate and returns early. A release build
        // therefore never requests permission or starts any test request, and the activity closes
        // at once.
        if (AppConfig.isReleaseBuild()) {
            finish()
            return
        }
        // On denial only an info line is logged, and no test runs until a row is tapped. On grant,
        // loadTestAccount is called before testAllCgi's observable is created and subscribed, so
        // the automatic run starts after the account load has been requested.
        PermissionUtil.requestSdcardPermission(object : PermissionUtil.PermissionCallback {
            override fun onDenied() {
                AppLog.log(Log.INFO, TAG, "deny sdcard permission")
            }

            override fun onGranted() {
                AppLog.log(Log.INFO, TAG, "grant sdcard permission")
                MailTestHelper.loadTestAccount()
                subscribeRequest(MailTestHelper.testAllCgi())
            }
        })
    }

    /**
     * Only forwards to the base class and adds no behavior.
     */
    override fun onTPFEvent(eventItem: ItemHolder?) {
        super.onTPFEvent(eventItem)
    }

    companion object {
        private const val TAG = "XmtlsTestActivity"
        /**
         * A single stateless instance shared by every subscription. The emitted value is ignored,
         * so all successful requests produce the same log line.
         */
        private object RequestSuccessConsumer : Consumer<Any> {
            override fun accept(state: Any?) {
                AppLog.log(Log.INFO, TAG, "request success")
            }
        }

        private object RequestErrorConsumer : Consumer<Any> {
            override fun accept(error: Any?) {
                // RxJava passes a Throwable to the error consumer, so this cast holds for every
                // value this consumer receives through subscribeRequest.
                logError(error as Throwable)
            }

            private fun logError(error: Throwable) {
                AppLog.logWithThrowable(Log.ERROR, TAG, "request error", error)
            }
        }
    }
}
