/*
 * Loads the current welcome message from the server, shows its first text, and saves the edited
 * text or deletes the message when the edit is blank. loadData stores the loaded text in oriMsgTxt
 * and pushes the message list into welcomeMsgData, from which welcomeMsgText is derived. Nothing
 * here copies the loaded text into curMsgTxtData, which starts empty. msgChanged compares that
 * input against oriMsgTxt. Save is two steps: requestSave only posts a confirm action, and
 * saveConfirmed does the update or delete. On success it reports a statistic and posts a finish
 * action.
 */
package com.tencent.wework.customerservice.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.tencent.wework.common.arch.BaseViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.MiniCustomerService
import com.tencent.wework.statistics.SS
import unnamed.AccountProvider
import unnamed.Action2
import unnamed.KfWelcomeMsgConverter
import unnamed.Logger3
import unnamed.StringRes8
import unnamed.StringUtils3
import unnamed.StringUtilsKt
import unnamed.ToastUtil2
import unnamed.WelcomeMsgCoroutineApi

/**
 * 欢迎语设置
 */
class MiniCustomerWelcomeViewModel : BaseViewModel() {

    private val welcomeRepository = WelcomeMsgCoroutineApi()

    /**
     * 欢迎语数据
     */
    private val welcomeMsgData = MutableLiveData<MiniCustomerService.KfWelcomeMsgList>()

    /**
     * 欢迎语文本
     */
    val welcomeMsgText = Transformations.map(welcomeMsgData) {
        // Reads the LiveData's current value instead of the lambda argument. Both hold the same
        // list when the mapping runs.
        KfWelcomeMsgConverter.getFirstWelcomeText(welcomeMsgData.value)
    }

    /**
     * 是否是管理员
     */
    val isAdmin = MutableLiveData(AccountProvider.get().isCurrentUserEnterpriseAdmin)

    /**
     * 原始的欢迎语文本
     */
    var oriMsgTxt: CharSequence = ""

    /**
     * 当前输入欢迎语
     */
    val curMsgTxtData = MutableLiveData<CharSequence>("")

    private fun buildMsgList(): MiniCustomerService.KfWelcomeMsgList {
        val curText: CharSequence = curMsgTxtData.value ?: ""
        return KfWelcomeMsgConverter.toWelcomeMsgList(curText)
    }

    private fun setWelcomeMsg(msg: MiniCustomerService.KfWelcomeMsgList) {
        welcomeMsgData.setValue(msg)
    }

    /**
     * 是否能够保存欢迎语，在欢迎语有变化时才能
     */
    val msgChanged = Transformations.map(curMsgTxtData) {
        // Compares by toString so that a styled CharSequence and a String with the same characters
        // count as equal. Because oriMsgTxt is a plain var, changing it in loadData does not
        // re-emit this; it is re-evaluated only when curMsgTxtData changes.
        it.toString() != oriMsgTxt.toString()
    }

    /**
     * 获取欢迎语数据
     */
    fun loadData() {
        launch2 {
            val res = welcomeRepository.fetchWelcomeMsg()
            if (res.errCode == 0) {
                Logger3.log("MiniCustomerWelcome", "getWelcomeMsg version:${res.data.version}")
                // Set before the list is published, so any later edit of curMsgTxtData is compared
                // with the loaded text.
                oriMsgTxt = KfWelcomeMsgConverter.getFirstWelcomeText(res.data.data)
                setWelcomeMsg(res.data.data)
            } else {
                ToastUtil2.show(StringUtilsKt.getErrorMessage(res.errMsg) ?: WwUtil.getString(StringRes8.mini_customer_get_welcome_data_error))
            }
        }
    }

    fun requestSave() {
        post(Action2.create("action_save_confirm"))
    }

    /**
     * 保存或删除
     */
    fun saveConfirmed() {
        launch2 {
            // Blank input turns the save into a delete, so an empty field is a valid change here,
            // unlike the empty-text check in the settings view model.
            val res = if (!StringUtils3.isBlankSequence(curMsgTxtData.value)) {
                welcomeRepository.updateWelcomeMsg(buildMsgList())
            } else {
                welcomeRepository.deleteWelcomeMsg()
            }
            if (res.errCode == 0) {
                // Decided by the loaded original text, so deleting an existing message is also
                // reported as an edit.
                if (oriMsgTxt.isNotEmpty()) {
                    SS.report(79506013, "kf_wel_edit", 1)
                } else {
                    SS.report(79506013,
                              "kf_wel_new",
                              1)
                }
                ToastUtil2.showSuccess(WwUtil.getString(StringRes8.kf_wel_save_succ))
                post(Action2.create("action_finish"))
            } else {
                // Save failures show a dialog through an action, while load failures use a toast.
                post(Action2.create("action_show_i_know_dialog", StringUtilsKt.getErrorMessage(res.errMsg) ?: WwUtil.getString(StringRes8.common_save_failed)))
            }
        }
    }
}
