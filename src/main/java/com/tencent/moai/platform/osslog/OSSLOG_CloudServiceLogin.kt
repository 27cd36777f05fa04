/*
 * Records cloud-service login events and sends them to the OSS log. Each selector stores its event
 * name in the shared state of this singleton and returns the one lazily created Reporter. report()
 * then formats the vid, corp id, that event, scene and extra into one comma-separated string and
 * writes it under a fixed log id. Because the event is shared, report() sends whichever selector
 * ran last. A selector call must therefore come directly before each report() call.
 */
package com.tencent.moai.platform.osslog

import moai.oss.local.OssPattern
import moai.oss.local.ReportType
import unnamed.FeatureSwitch
import unnamed.LogFlusher
import unnamed.Logger7

object OSSLOG_CloudServiceLogin {
    private val tag = this::class.java.simpleName
    /**
     * Sent unchanged with every report from this object.
     */
    private val logId = 80001091
    /**
     * Starts empty. If report() runs before any selector, it sends an empty event field.
     */
    private var event = ""
    /**
     * Private and never reassigned here, so every report carries scene 1 and an empty extra.
     */
    private var scene = 1L
    private var extra: String = ""

    /**
     * A single Reporter holds no state of its own, so all calls share the event stored above.
     */
    val reporter: Reporter by lazy {
        Reporter()
    }

    /**
     * 点击手机号一键登录（请求云服务授权Code）
     */
    fun clickMobileCloudServiceAuth(): Reporter {
        event = "click_mobile_cloud_service_auth"
        return reporter
    }

    /**
     * 用户主动触发授权，手机点击手机号一键登录，并成功获取授权Code
     */
    fun mobileCloudServiceActiveAuth(): Reporter {
        event = "mobile_cloud_service_active_auth"
        return reporter
    }

    /**
     * 被动触发授权
     */
    fun mobileCloudServicePassiveAuth(): Reporter {
        event = "mobile_cloud_service_passive_auth"
        return reporter
    }

    /**
     * 手机端授权成功
     */
    fun mobileAuthSucceed(): Reporter {
        event = "mobile_auth_succeed"
        return reporter
    }

    /**
     * 点击该按钮（或者按钮所在的弹窗）为原流程
     */
    fun clickCloudServiceWechatAuthForOriginal(): Reporter {
        event = "click_cloud_service_wechat_auth_for_original"
        return reporter
    }


    /**
     * 点击该按钮（或者按钮所在的弹窗）则进入微信授权登录
     */
    fun clickCloudServiceWechatAuthForApplets(): Reporter {
        event = "click_cloud_service_wechat_auth_for_applets"
        return reporter
    }


    /**
     * 手机已经获取到Code
     */
    fun mobileAuthForBothClient(): Reporter {
        event = "mobile_auth_for_both_client"
        return reporter
    }


    /**
     * 手机自动触发授权登录
     */
    fun mobileAutoLoginCloudService(): Reporter {
        event = "mobile_auto_login_cloud_service"
        return reporter
    }


    /**
     * 微信端授权成功
     */
    fun wechatAuthSucceed(): Reporter {
        event = "wechat_auth_succeed"
        return reporter
    }


    /**
     * The phone login page of the cloud service was shown
     */
    fun phoneLoginPageShown(): Reporter {
        event = "phone_login_page_shown"
        return reporter
    }

    /**
     * The cloud service login succeeded through the phone login page
     */
    fun loginSuccessByPhone(): Reporter {
        event = "login_success_by_phone"
        return reporter
    }

    /**
     * The cloud service login succeeded another way (the chat app's authorisation)
     */
    fun loginSuccessByOtherAction(): Reporter {
        event = "login_success_by_other_action"
        return reporter
    }

    /**
     * The cloud service login dialog was shown
     */
    fun loginDialogShown(): Reporter {
        event = "login_dialog_shown"
        return reporter
    }

    /**
     * The cloud service login dialog of a passive (type 2) request was shown
     */
    fun loginDialogShownForType2(): Reporter {
        event = "login_dialog_shown_for_type2"
        return reporter
    }


    /**
     * Nested rather than inner, yet it can read the object's private members because they belong
     * to the enclosing singleton.
     */
    class Reporter {
        fun report() {
            Logger7.debug(tag, "logId: $logId event $event")

            val pattern = OssPattern.DEFAULT
            pattern.logId(logId)
            // For example, vid 5, corp id 7 and the wechatAuthSucceed selector give
            // "5,7,wechat_auth_succeed,1,". The trailing comma comes from the empty extra. %d
            // needs integral vid and corp id values, or String.format throws.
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

            // Queued as a normal report with the built message.
            LogFlusher.instance().write(msg, ReportType.NORMAL)
        }
    }
}
