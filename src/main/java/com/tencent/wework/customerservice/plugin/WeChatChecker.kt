/*
 * Runs a step only once the enterprise account is bound to WeChat. If already bound, the onNext
 * callback runs at once; otherwise a message dialog with the configured title offers binding, and
 * a successful bind then calls onNext. Callers configure title and callback through the chainable
 * setters before calling run.
 */
package com.tencent.wework.customerservice.plugin

import android.content.Context
import android.content.DialogInterface
import com.tencent.wework.common.utils.WwUtil
import com.tencent.weworklocal.foundation.callback.ILoginCallback
import unnamed.BaseDialogUtil
import unnamed.EnterpriseMgrProvider
import unnamed.StringRes8
import unnamed.ToastUtil2

class WeChatChecker(private val context: Context) : Runnable {

    private var title: String = ""

    private var onNext: () -> Unit = {}

    /**
     * Both setters return this for chaining and must come before run; unset, the title is empty
     * and onNext does nothing.
     */
    fun setOnNext(onNext: () -> Unit) = apply { this.onNext = onNext }

    fun setTitle(title: String) = apply { this.title = title }

    override fun run() {
        val enterpriseMgr = EnterpriseMgrProvider.get()
        if (enterpriseMgr.isBindWeixin) {
            onNext()
            return
        }
        BaseDialogUtil.showMessageDialog(
            context,
            null,
            title,
            WwUtil.getString(StringRes8.f5),
            WwUtil.getString(StringRes8.D5),
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    // Only the positive button starts binding; any other choice closes the dialog
                    // without calling onNext.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        EnterpriseMgrProvider.get().doBindWeixin(
                            context,
                            false,
                            object : ILoginCallback {
                                override fun onLogin(errCode: Int, extra1: Int, extra2: Int) {
                                    // errCode 0 continues to onNext; any other code shows a toast,
                                    // and onNext is not called.
                                    if (errCode == 0) {
                                        onNext()
                                        return
                                    }
                                    ToastUtil2.show(WwUtil.getString(StringRes8.d5))
                                }
                            }
                        )
                    }
                }
            }
        )
    }

}
