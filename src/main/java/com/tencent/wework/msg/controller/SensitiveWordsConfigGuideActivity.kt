/*
 * Fills the shared guide layout with the sensitive-words title, description and image, after the
 * base class has built the views.
 */
package com.tencent.wework.msg.controller

import unnamed.EnterpriseMgrProvider

class SensitiveWordsConfigGuideActivity : AppConfigGuideBaseActivity() {
    override fun initView() {
        super.initView()
        topBar?.setDefaultStyle(unnamed.ResourceIds11.sensitiveWordsGuideTitle)
        titleTextView.setText(unnamed.ResourceIds11.sensitiveWordsGuideTitle)
        descTextView.text = (unnamed.BaseStringUtil.getString(unnamed.ResourceIds11.sensitiveWordsGuideDesc))
        EnterpriseMgrProvider.get().run {
            // Corps in the government industry get their own illustration; every other corp gets
            // the default one.
            if ((this.isCurrentCorpGovIndustry())) {
                imageView.setImageResource(unnamed.DrawableRes2.sensitiveWordsGuideGovImage)
            } else {
                imageView.setImageResource(unnamed.DrawableRes2.sensitiveWordsGuideImage)
            }
        }
    }
}
