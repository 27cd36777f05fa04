/*
 * Edits a single welcome message that starts from an optional existing bean, and either saves the
 * edited text or deletes the message on the server. The original text is read once, when the
 * object is built: it seeds the editable text and decides whether a save counts as an edit or a
 * new message. The request methods only post an action event. The network calls run only in the
 * matching confirmed methods, inside launch2. Each success posts a set-result-and-finish action.
 * Each failure shows a toast.
 */
package com.tencent.wework.customerservice.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.tencent.wework.common.arch.BaseViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.MiniCustomerService
import com.tencent.wework.statistics.SS
import unnamed.Action2
import unnamed.KfWelcomeMsgConverter
import unnamed.MiniCustomerWelcomeService
import unnamed.StringRes8
import unnamed.StringUtilsKt
import unnamed.ToastUtil2

/**
 * 小程序欢迎语设置 ViewModel
 *      该vm已弃用
 */
@Deprecated(message = "需求变更，新的客服欢迎语页面 - MiniCustomerWelcomeFragment")
class MiniCustomerWelcomeSettingViewModel(private val welcomeMsg: KfWelcomeMsgBean?) : BaseViewModel() {

    private val repository = MiniCustomerWelcomeService()

    /**
     * 获取初始的欢迎语文本
     */
    val oriMsgTxt = KfWelcomeMsgConverter.getFirstWelcomeText(welcomeMsg?.data)

    /**
     * Fixed at construction. It picks the edit or new statistic in saveConfirmed and is never
     * updated after a save.
     */
    val hasOriMsg = oriMsgTxt.isNotEmpty()

    /**
     * 当前输入欢迎语
     */
    val curMsgTxt = MutableLiveData(oriMsgTxt)

    /**
     * 是否能够保存欢迎语，在欢迎语有变化时才能
     */
    val msgChanged = Transformations.map(curMsgTxt) {
        // Empty text never counts as a change, so clearing the field cannot be saved and removal
        // goes through the delete path. With original "Hi", typing "Hi" or "" gives false and
        // "Hello" gives true.
        it.isNotEmpty() && it != oriMsgTxt
    }

    private fun buildMsgList(): MiniCustomerService.KfWelcomeMsgList {
        // An unset value is treated as empty text before conversion.
        val curText: CharSequence = curMsgTxt.value ?: ""
        return KfWelcomeMsgConverter.toWelcomeMsgList(curText)
    }


    /**
     * 点击删除
     */
    fun requestDelete() {
        post(Action2.create("action_delete_confirm"))
    }

    fun deleteConfirmed() {
        launch2 {
            val res = repository.deleteKfWelcomeMsg()
            if (res.errorCode == 0) {
                SS.report(79506013,
                          "kf_wel_delete",
                          1)
                ToastUtil2.show(WwUtil.getString(StringRes8.kf_wel_delete_succ))
                // A null payload is the result that tells the receiver the message was removed.
                post(Action2.create("action_set_result_and_finish", null))
            } else {
                ToastUtil2.showFailure(StringUtilsKt.getErrorMessage(res.error) ?: WwUtil.getString(StringRes8.kf_wel_delete_fail))
            }
        }
    }

    fun requestSave() {
        post(Action2.create("action_save_confirm"))
    }

    fun saveConfirmed() {
        launch2 {
            // Keeps the version of the bean passed in, or 0 when there was none, so a first save
            // is sent with version 0.
            val newWelcomeMsg = KfWelcomeMsgBean(buildMsgList(), welcomeMsg?.version ?: 0)
            val res = repository.updateKfWelcomeMsg(newWelcomeMsg.data!!, newWelcomeMsg.version)
            if (res.errorCode == 0) {
                if (hasOriMsg) {
                    SS.report(79506013, "kf_wel_edit", 1)
                } else {
                    SS.report(79506013,
                              "kf_wel_new",
                              1)
                }
                ToastUtil2.showSuccess(WwUtil.getString(StringRes8.kf_wel_save_succ))

                // Returns the freshly built bean, not the server response, as the result.
                post(Action2.create("action_set_result_and_finish", newWelcomeMsg))
            } else {
                ToastUtil2.showFailure(StringUtilsKt.getErrorMessage(res.error) ?: WwUtil.getString(StringRes8.common_save_failed))
            }
        }
    }
}
