/*
 * Records account-page clicks and login or logout events to the OSS log. Every selector stores its
 * event name in this singleton and returns the shared Reporter. report() sends that name with the
 * vid, corp id, scene and extra under a fixed log id. The Reporter's own clickLeftAdd is only
 * another name for report(), so a call chain can end with it.
 */
package com.tencent.moai.platform.osslog

import moai.oss.local.OssPattern
import moai.oss.local.ReportType
import unnamed.FeatureSwitch
import unnamed.LogFlusher
import unnamed.Logger7

object OSSLOG_Login {
    private val tag = this::class.java.simpleName
    private val logId = 80001091
    /**
     * Overwritten by each selector and never cleared, so a second report() without a new selector
     * sends the same event again.
     */
    private var event = ""
    /**
     * Private and not reassigned in this object, so scene stays 1 and extra stays empty.
     */
    private var scene = 1L
    private var extra: String = ""

    val reporter: Reporter by lazy {
        Reporter()
    }

    /**
     * Like every selector here, this only records the event. For example,
     * clickLeftAdd().clickLeftAdd() sends "Left_Add_Click", and clickSetUpNext().clickLeftAdd()
     * sends "Set_Up_Next_Click", because the second call is Reporter.clickLeftAdd.
     */
    fun clickLeftAdd(): Reporter {
        event = "Left_Add_Click"
        return reporter
    }

    fun clickLeftSwitchIcon(): Reporter {
        event = "Left_Switch_Icon_Click"
        return reporter
    }

    fun clickLeftClose(): Reporter {
        event = "Left_Close_Click"
        return reporter
    }

    fun clickLeftNext(): Reporter {
        event = "Left_Next_Click"
        return reporter
    }

    fun clickLeftSwitchReal(): Reporter {
        event = "Left_Switch_Real_Click"
        return reporter
    }

    fun clickSetUpAdd(): Reporter {
        event = "Set_Up_Add_Click"
        return reporter
    }

    fun clickSetUpManage(): Reporter {
        event = "Set_Up_Manage_Click"
        return reporter
    }

    fun clickSetUpClose(): Reporter {
        event = "Set_Up_Close_Click"
        return reporter
    }

    fun clickSetUpSwitchReal(): Reporter {
        event = "Set_Up_Switch_Real_Click"
        return reporter
    }

    fun clickSetUpNext(): Reporter {
        event = "Set_Up_Next_Click"
        return reporter
    }

    /**
     * 切换账号登录
     */
    fun mobileChangeAccountLogin(): Reporter {
        event = "mobile_change_account_login"
        return reporter
    }

    /**
     * 手动切换企业或退出企业
     */
    fun mobileActiveLogoutAccount(): Reporter {
        event = "mobile_active_logout_account"
        return reporter
    }

    /**
     * Stores the event without sending it, as the other selectors do.
     */
    fun mobilePassiveLogoutAccount(): Reporter {
        event = "mobile_passive_logout_account"
        return reporter
    }

    class Reporter {
        /** The form the account pages end a selector with: sends the selected event. */
        fun clickLeftAdd() = report()

        fun report() {
            Logger7.debug(tag, "logId: $logId event $event")

            val pattern = OssPattern.DEFAULT
            pattern.logId(logId)
            // With vid 2 and corp id 4, mobileActiveLogoutAccount() yields
            // "2,4,mobile_active_logout_account,1,". %d requires integral vid and corp id values.
            pattern.params(
                    String.format(
                            "%d,%d,%s,%d,%s",
                            FeatureSwitch.getVid(),
                            FeatureSwitch.getCorpId(),
                            event,
                            scene,
                            extra
                    )
            )
            val msg = pattern.build()

            // Written as a normal report; the message is not kept after this call.
            LogFlusher.instance().write(msg, ReportType.NORMAL)
        }
    }
}
