/*
 * Shows a bundled HTML intro page about group-management statistics, filling placeholders before
 * display. processHtml picks an industry version digit and a red-packet flag and substitutes them
 * for the $version$ and $hongbaoflat$ tokens in the template named by getHtmlFilePath. Callers
 * open the page through start or createIntent.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.content.Intent
import com.tencent.wework.common.controller.CommonLocalH5Activity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import kotlin.jvm.JvmStatic
import unnamed.ConfigManager2
import unnamed.DrawableRes7
import unnamed.Logger3
import unnamed.StringRes8
import unnamed.Template

class GroupManagementStatisticIntroActivity : CommonLocalH5Activity() {
    override fun initTopBarView() {
        this.getTopBar().setButton(1, DrawableRes7.topBarBack, 0)
        this.getTopBar().setButton(2, 0, StringRes8.statisticIntroTitle)
    }

    /**
     * Industry checks run in order and the first match wins: education gives 1, government 2,
     * education-training 3, and anything else stays 0. Only the first occurrence of each token is
     * replaced, and a template without the token is left unchanged.
     */
    override fun processHtml(htmlText: StringBuilder): StringBuilder {
        var versionStr: String = "0"
        val eduFlag: Int = 1
        var mgr = IEnterpriseMgr.get()
        if (mgr.isCurrentCorpEducationIndustry()) {
            versionStr = "1"
        } else {
            mgr = IEnterpriseMgr.get()
            if (mgr.isCurrentCorpGovIndustry()) {
                versionStr = "2"
            } else {
                mgr = IEnterpriseMgr.get()
                if (mgr.isCurrentCorpEduTrainIndustry()) {
                    versionStr = "3"
                }
            }
        }
        val version = "\$version\$"
        val version_index = htmlText.indexOf(version)
        if (version_index != -1) {
            htmlText.replace(version_index, version.length + version_index, versionStr)
        }

        // The flag becomes 1 only when the corp info enables red packets and this option parses to
        // exactly 1 (eduFlag); otherwise it is 0. Example: option "1" with the corp flag on gives
        // 1, while option "abc" fails to parse, is logged, and yields 0.
        val enable_wwwx_hongbao = ConfigManager2.get().getCorpConfigOption("enable_wwwx_hongbao")
        var red_package: Int = 0
        try {
            red_package = enable_wwwx_hongbao.toInt()
        } catch (e: Exception) {
            Logger3.error(CustomerServiceBehaviorDataAnalysisActivity.getTag(), "extraReplaceContent", e.message)
            red_package = 0
        }
        mgr = IEnterpriseMgr.get()
        val hongbaoflat: String = "\$hongbaoflat\$"
        if (!mgr.getCurrentCorpInfo().bEnableWwwxHongbao || red_package != eduFlag) {
            val hongbaoflat_index = htmlText.indexOf(hongbaoflat)
            if (hongbaoflat_index != -1) {
                htmlText.replace(hongbaoflat_index, hongbaoflat_index + hongbaoflat.length, "0")
            }
        } else {
            val hongbaoflat_index = htmlText.indexOf(hongbaoflat)
            if (hongbaoflat_index != -1) {
                htmlText.replace(hongbaoflat_index, hongbaoflat_index + hongbaoflat.length, "1")
            }
        }
        return htmlText
    }

    override fun getHtmlFilePath(): String {
        return Template.CUSTOMER_GROUP_MANAGEMENT_STATISTICS_INTRO
    }

    override fun initView() {
        super.initView()
        this.initTopBarView()
    }

    override fun logTag(): String {
        return "GroupManagementStatisticIntroActivity"
    }

    companion object {
        fun createIntent(context: Context?): Intent {
            val intent = Intent()
            intent.setClass(context, GroupManagementStatisticIntroActivity::class.java)
            return intent
        }

        @JvmStatic
        fun start(context: Context) {
            WwUtil.startActivity(context, createIntent(context))
        }
    }
}
