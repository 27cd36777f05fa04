/*
 * Records external-contact events of the cloud service to the OSS log. Each selector overwrites
 * the object's shared event name and returns the same lazily created Reporter. report() formats
 * the vid, corp id, event, scene and extra and writes them under one fixed log id. A selector must
 * be called before each report(), because nothing resets the event afterwards.
 */
package com.tencent.moai.platform.osslog

import moai.oss.local.OssPattern
import moai.oss.local.ReportType
import unnamed.FeatureSwitch
import unnamed.LogFlusher
import unnamed.Logger7

object OSSLOG_CloudServiceOutContact {
    private val tag = this::class.java.simpleName
    private val logId = 80001091
    /**
     * Shared by all selectors; a later selector call replaces an earlier one that has not yet been
     * reported.
     */
    private var event = ""
    /**
     * Private and unchanged here, so scene is 1 and extra empty in each report.
     */
    private var scene = 1L
    private var extra: String = ""

    val reporter: Reporter by lazy {
        Reporter()
    }

    /**
     * 扫外部联系人个人二维码
     */
    fun scanExternalUserQrcode(): Reporter {
        event = "scan_external_user_qrcode"
        return reporter
    }

    /**
     * 扫外部联系人二维码后进行页面点击（两次点击，第一次点击二维码，第二次为弹框的添加按钮）
     */
    fun addExternalUserInScanFrame(): Reporter {
        event = "add_external_user_in_scan_frame"
        return reporter
    }

    /**
     * 扫外部联系人群二维码进行加群
     */
    fun scanExternalGroupQrcode(): Reporter {
        event = "scan_external_group_qrcode"
        return reporter
    }

    /**
     * 扫代开发个人二维码
     */
    fun scanWechatUserQrcode(): Reporter {
        event = "scan_wechat_user_qrcode"
        return reporter
    }

    /**
     * 点击代开发的加号按钮
     */
    fun clickAddButtonForWechat(): Reporter {
        event = "click_add_button_for_wechat"
        return reporter
    }

    /**
     * 搜索并新增外部联系人（一次点击搜索结果）
     */
    fun addExternalUserInSearch(): Reporter {
        event = "add_external_user_in_search"
        return reporter
    }

    /**
     * 在联系人侧边栏添加外部联系人（两次点击，第一次点击搜索结果，第二次为弹框的添加按钮）
     */
    fun addExternalUserInExternalUserSearchFrame(): Reporter {
        event = "add_external_user_in_external_user_search_frame"
        return reporter
    }

    /**
     * 在联系人侧边栏添加外部联系人（两次点击，第一次点击添加外部联系人按钮，第二次为弹框的添加按钮）
     */
    fun addExternalUserInExternalUserFrame(): Reporter {
        event = "add_external_user_in_external_user_frame"
        return reporter
    }

    /**
     * Holds no fields and reads the object's current event when report() runs.
     */
    class Reporter {
        fun report() {
            Logger7.debug(tag, "logId: $logId event $event")

            val pattern = OssPattern.DEFAULT
            pattern.logId(logId)
            // For instance, scanExternalGroupQrcode().report() with vid 3 and corp id 9 sends
            // "3,9,scan_external_group_qrcode,1,".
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

            // Hands the built message to the flusher as a normal report.
            LogFlusher.instance().write(msg, ReportType.NORMAL)
        }
    }
}
