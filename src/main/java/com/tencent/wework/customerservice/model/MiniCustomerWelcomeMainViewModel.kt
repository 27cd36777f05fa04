/*
 * Holds the welcome message bean shown on a deprecated welcome screen and exposes its first
 * welcome text as LiveData. loadData fetches the message from the repository and shows a toast on
 * failure. The setting screen is opened with the current bean under request code 100. On return,
 * handleActivityResult applies the returned bean on success and then reloads from the repository
 * in every case.
 */
package com.tencent.wework.customerservice.model

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.tencent.wework.common.arch.BaseViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.controller.MiniCustomerWelcomeSettingFragment
import com.tencent.wework.foundation.model.pb.MiniCustomerService
import unnamed.KfWelcomeMsgConverter
import unnamed.Logger3
import unnamed.MiniCustomerWelcomeRepository
import unnamed.StringRes8
import unnamed.ToastUtil2
import unnamed.nullIfEmpty

@Deprecated(
    message = "需求变更，新的客服欢迎语页面 - MiniCustomerWelcomeFragment",
    level = DeprecationLevel.WARNING
)
class MiniCustomerWelcomeMainViewModel : BaseViewModel() {
    private val repo = MiniCustomerWelcomeRepository()
    private val welcomeMsg = MutableLiveData<KfWelcomeMsgBean?>()
    /**
     * Recomputes whenever welcomeMsg changes. It reads welcomeMsg.value instead of the lambda
     * argument, which holds the same value here, and a null bean passes null data to the
     * converter.
     */
    val welcomeText: LiveData<CharSequence?> = Transformations.map(welcomeMsg) {
        KfWelcomeMsgConverter.getFirstWelcomeText(welcomeMsg.value?.data)
    }

    fun loadData() {
        launch2 {
            val result = repo.fetchWelcomeMessage()

            if (result.errCode == 0) {
                // The cast assumes a successful result always carries a GetKfWelcomeMsgRsp. Any
                // other type would throw ClassCastException.
                val rsp = result.data as MiniCustomerService.GetKfWelcomeMsgRsp
                Logger3.log("MiniCustomerWelcome", "getWelcomeMsg version:${rsp.version}")
                postWelcomeMsg(KfWelcomeMsgBean(rsp.data, rsp.version))
            } else {
                // Shows the repository's error message, or the string resource when nullIfEmpty
                // yields null.
                ToastUtil2.show(result.errMsg.nullIfEmpty() ?: WwUtil.t1(StringRes8.guide_text_welcome_according_tip))
            }

        }
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger3.log("MiniCustomerWelcome", "FragmentMain onActivityResult requestCode:$requestCode")
        // 100 matches the request code passed by both openWelcomeSetting methods.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                val key = "result_key_new_welcome_msg"
                // A missing Intent or extra yields null, which is posted and clears the welcome
                // text until the reload finishes.
                val updateWelcomeMsg = data?.getParcelableExtra<KfWelcomeMsgBean>(key)
                postWelcomeMsg(updateWelcomeMsg)
            }

            // Reloads whether or not the setting screen returned RESULT_OK, so the displayed text
            // ends up matching the repository.
            loadData()
        }
    }

    fun openWelcomeSetting(activity: Activity) {
        MiniCustomerWelcomeSettingFragment.start(activity, welcomeMsg.value, 100)
    }

    private fun postWelcomeMsg(bean:KfWelcomeMsgBean?) {
        // LiveData.setValue must be called on the main thread, so every caller has to run there.
        welcomeMsg.value = bean
    }

    fun openWelcomeSettingAgain(activity: Activity) {
        MiniCustomerWelcomeSettingFragment.start(activity, welcomeMsg.value, 100)
    }
}
