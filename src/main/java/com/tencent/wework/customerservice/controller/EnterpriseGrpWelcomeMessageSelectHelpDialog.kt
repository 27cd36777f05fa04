/*
 * Shows a transparent floating help dialog that explains group welcome message selection with one
 * image and one text. The image depends on both the current locale and the government build flag,
 * and the text depends only on that flag. Touching outside the dialog or pressing the close button
 * finishes the activity. The launch helper starts the dialog with a plain intent and no extras.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.tencent.wework.common.controller.CommonFloatActivity
import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.utils.WwUtil

import java.util.Locale

import kotlin.jvm.JvmStatic

import unnamed.ConfigUtil
import unnamed.DrawableRes7
import unnamed.IdRes6
import unnamed.LocaleUtil2
import unnamed.ResourceIds13
import unnamed.StringRes8

/**
 * 群聊欢迎语帮助说明 dialog
 */
class EnterpriseGrpWelcomeMessageSelectHelpDialog : CommonFloatActivity() {
    private var fragment: SuperFragment? = null

    companion object {

        @JvmStatic
        fun launch(context: Context) {
            WwUtil.startActivity(
                context,
                Intent(
                    context,
                    EnterpriseGrpWelcomeMessageSelectHelpDialog::class.java
                )
            )
        }
    }

    override fun initView() {
        super.initView()
        bindHelpContent()
        // The close button is looked up as nullable, so a layout without it still works and just
        // has no close action.
        val view: View? = findViewById(IdRes6.closeButton)
        view?.setOnClickListener {
            this.finish()
        }
    }

    /**
     * 绑定帮助说明内容
     */
    fun bindHelpContent() {
        var currentLocale = LocaleUtil2.getCurrentLocale()
        // If the current locale has an empty language, the default locale is used instead.
        if (TextUtils.isEmpty(currentLocale.language)) {
            currentLocale = LocaleUtil2.getDefaultLocale()
        }

        val isWwBuild: Boolean = ConfigUtil.isGovVersion()

        // Locale.equals compares the whole locale, so only an exact match picks a branch. For
        // example, "en" matches Locale.ENGLISH, but "en_US" does not and falls through to the
        // default image. Likewise, only zh_TW matches TRADITIONAL_CHINESE.
        val drawableId: Int = if (currentLocale == Locale.ENGLISH) {
                    if (isWwBuild) {
                        DrawableRes7.selectHelpImageEnglishGov
                    } else {
                        DrawableRes7.selectHelpImageEnglish
                    }
                } else if (currentLocale == Locale.TRADITIONAL_CHINESE) {
                    if (isWwBuild) {
                        DrawableRes7.selectHelpImageTraditionalChineseGov
                    } else {
                        DrawableRes7.selectHelpImageTraditionalChinese
                    }
                } else {
                    if (isWwBuild) {
                        DrawableRes7.selectHelpImageGov
                    } else {
                        DrawableRes7.selectHelpImage
                    }
                }
        findViewById<ImageView>(IdRes6.content_imageview).apply {
            // In dark mode the image is shown at 70% opacity so it stands out less against the
            // dark background.
            this.alpha = (if (WwUtil.isDarkMode()) 0.7f else 1f)
            this.setImageDrawable(WwUtil.getDrawable(drawableId))
        }

        val modeText: String

        // The help text ignores the locale, and only the government build flag chooses the string.
        modeText =  if (isWwBuild) {
            WwUtil.getString(StringRes8.selectHelpTextGov)
        } else {
            WwUtil.getString(StringRes8.selectHelpText)
        }

        findViewById<TextView>(IdRes6.helpTextView).apply {
            this.text = modeText
        }
    }


    override fun getDecorationLayoutId(): Int {
        return ResourceIds13.selectHelpDialogLayout
    }

    /**
     * The dialog is shown over the previous screen instead of on an opaque window.
     */
    override fun isTransparentStyle(): Boolean {
        return true
    }

    /**
     * Tapping outside the dialog content closes it, just as the close button does.
     */
    override fun isTouchOutsideToFinish(): Boolean {
        return true
    }


}
