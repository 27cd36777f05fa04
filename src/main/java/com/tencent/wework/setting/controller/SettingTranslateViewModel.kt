/*
 * Shows a translation settings page with one row, "translate to", whose subtitle names the saved
 * target language. Tapping the row opens SettingTranslateLanguageViewModel for result with the
 * shared requestCode 101. When a result with that code arrives, onActivityResult calls load(),
 * which rebuilds the row so the subtitle picks up the new choice.
 */
package com.tencent.wework.setting.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.tencent.wework.common.list.CommonDataListFragment
import com.tencent.wework.common.list.datalist.LocalSingleListViewModel
import com.tencent.wework.common.list.datalist.celldata.ImgPhotoTextImgCellData
import com.tencent.wework.common.list.datalist.data.setCellDivider
import com.tencent.wework.common.list.datalist.style.ListFragmentStyle
import com.tencent.wework.common.list.datalist.style.ListTopBarData
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.statistics.SS
import unnamed.AutoTranslateHelper
import unnamed.CellDivider
import unnamed.ColorIds
import unnamed.DrawableIds
import unnamed.ImageCellStyle
import unnamed.CellWrapper
import unnamed.ListCellData
import unnamed.StringHelper
import unnamed.StringIds
import unnamed.TextViewConfig
import unnamed.ripple
import unnamed.setCellClickListener

class SettingTranslateViewModel : LocalSingleListViewModel() {

    companion object {
        /**
         * Used both by the launch in OpenLanguageClickListener and by the check in
         * onActivityResult, so both places must see the same value.
         */
        val requestCode = 101

        fun launch(context: Context) {
            CommonDataListFragment.start(context, SettingTranslateViewModel::class.java)
        }
    }

    init {
        autoUpdate = false
    }

    override fun getLocalItems(): List<CellWrapper> = createDataList()

    /**
     * A new list and cell are built on each load, so getCurrentLanguageName is read again every
     * time.
     */
    override fun createDataList(): MutableList<ListCellData> {
        return mutableListOf<ListCellData>().also { list ->
            ImgPhotoTextImgCellData(
                "transLanguageTypeCell",
                titleTextViewConfig = TextViewConfig(
                    WwUtil.getString(StringIds.translate_to),
                    17,
                    WwUtil.getColor(ColorIds.text_title)
                ),
                subTextViewConfig = TextViewConfig(
                    getCurrentLanguageName(),
                    14,
                    WwUtil.getColor(ColorIds.text_sub)
                ),
                rightImgCellStyle = ImageCellStyle(
                    defaultDrawableRes = DrawableIds.gengduo02off,
                    defaultTintColor =
                    WwUtil.getColor(ColorIds.arrow_tint)
                )
            ).also {
                it.ripple(
                    drawable = ColorDrawable(
                        WwUtil.getColor(ColorIds.cell_background)
                    )
                )
                it.setCellDivider(CellDivider.createStart(WwUtil.dip2px(8.0f)))
                // A single stateless listener object, reused by every rebuilt cell.
                it.setCellClickListener(OpenLanguageClickListener)
            }.let {
                list.add(it)
            }
        }
    }

    private object OpenLanguageClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            SS.report(79506103, "click_translation_language", 1)
            // The clicked view's context must be an Activity, because it is cast to one before
            // starting the language list for result.
            SettingTranslateLanguageViewModel.launch(v.context as Activity, requestCode)
        }
    }

    /**
     * Falls back to the translation_language string when AutoTranslateHelper gives a blank
     * description for the saved target.
     */
    fun getCurrentLanguageName(): String {
        var languageName = AutoTranslateHelper.getLanguageDesc(AutoTranslateHelper.loadTargetLanguage())
        if (StringHelper.isBlankString(languageName)) {
            languageName = WwUtil.getString(StringIds.translation_language)
        }
        return languageName
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, activity: Activity) {
        super.onActivityResult(requestCode, resultCode, data, activity)
        // Reloads for any resultCode, including a cancelled return, because only the request code
        // is checked.
        if (requestCode == Companion.requestCode) {
            load()
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        // Replaces the style with a new one whose only setting is the top bar title.
        fragmentStyle = ListFragmentStyle.create()
        fragmentStyle.topBarData = ListTopBarData.create(WwUtil.getString(StringIds.setting_translate), 0)
    }
}
