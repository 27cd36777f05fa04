/*
 * Shows a locally bundled H5 intro page and, before it is displayed, fills three placeholders in
 * its HTML from the current corp's industry, a corp config option and a flag in the corp info.
 * initView adds the top bar buttons after the base view setup, and start launches the screen with
 * the intent built by obtainIntent.
 */
package com.tencent.wework.customerservice.controller;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.common.controller.CommonLocalH5Activity;
import com.tencent.wework.common.utils.WwUtil;

import unnamed.ConfigManager2;
import unnamed.DrawableRes7;
import unnamed.EnterpriseMgrProvider;
import unnamed.Logger3;
import unnamed.StringRes8;
import unnamed.Template;

public class CustomerServiceBehaviorDataAnalysisIntroActivity extends CommonLocalH5Activity {
    private void setupTopBarButtons() {
        getTopBar().setButton(1, DrawableRes7.topBarBackIcon, 0);
        getTopBar().setButton(2, 0, StringRes8.behaviorDataAnalysisIntroTitle);
    }

    // Fills the page template's placeholders with the corp's industry and red packet switch.
    @Override
    public StringBuilder processHtml(StringBuilder htmlSB) {
        // The checks run in order, so a corp matching several gets the first match: education
        // gives "1", government "2", education training "3", and anything else "0".
        String version = EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry() ? "1" : EnterpriseMgrProvider.get().isCurrentCorpGovIndustry() ? "2" : EnterpriseMgrProvider.get().isCurrentCorpEduTrainIndustry() ? "3" : "0";
        int ct = htmlSB.indexOf("$version$");
        if (ct != -1) {
            // 9 is the length of "$version$", so exactly the token is replaced; only its first
            // occurrence is replaced, and a page without the token is left untouched.
            htmlSB.replace(ct, ct + 9, version);
        }
        String switchString = ConfigManager2.get().getCorpConfigOption("enable_wwwx_hongbao");
        int control = 0;
        try {
            // A missing or non-numeric option throws here; the catch only logs it, so control
            // stays 0 and the flag below stays "0".
            control = Integer.valueOf(switchString).intValue();
        } catch (Exception e) {
            Logger3.error(CommonActivity.TAG, "extraReplaceContent", e.getMessage());
        }
        String hongbaoFlat = "0";
        // "1" needs both the corp info flag and an option value of exactly 1; either one alone
        // leaves "0".
        if (EnterpriseMgrProvider.get().getCurrentCorpInfo().bEnableWwwxHongbao && control == 1) {
            hongbaoFlat = "1";
        }
        // 13 and 12 below are the lengths of "$hongbaoflat$" and "$is_manager$"; the second token
        // is always filled with "0", whatever the user's role.
        int ct2 = htmlSB.indexOf("$hongbaoflat$");
        if (ct2 != -1) {
            htmlSB.replace(ct2, ct2 + 13, hongbaoFlat);
        }
        int ct3 = htmlSB.indexOf("$is_manager$");
        if (ct3 != -1) {
            htmlSB.replace(ct3, ct3 + 12, "0");
        }
        return htmlSB;
    }

    public static Intent obtainIntent(Context context) {
        Intent i = new Intent();
        i.setClass(context, CustomerServiceBehaviorDataAnalysisIntroActivity.class);
        return i;
    }

    public static void start(Context context) {
        WwUtil.startActivity(context, obtainIntent(context));
    }

    @Override
    public String logTag() {
        return "CustomerServiceBehaviorDataAnalysisIntroActivity";
    }

    @Override
    public void bindView() {
        super.bindView();
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
        setupTopBarButtons();
    }

    @Override
    public String getHtmlFilePath() {
        return Template.behaviorDataAnalysisIntroPath;
    }
}
