/*
 * Shows a single-choice list of translation target languages: a first fixed cell titled with the
 * translation_language string, then one cell per language from AutoTranslateHelper. The current
 * choice is kept in selectedLanguage, which is read from AutoTranslateHelper when the view is
 * ready. A click stores the new choice, saves it through AutoTranslateHelper.setTargetLanguage,
 * reports it and calls load(). load() rebuilds every cell through getLocalItems, so the check mark
 * moves to the clicked row.
 */
package com.tencent.wework.setting.controller

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import com.tencent.wework.common.list.CommonDataListFragment
import com.tencent.wework.common.list.datalist.LocalSingleListViewModel
import com.tencent.wework.common.list.datalist.celldata.ImgPhotoTextImgCellData
import com.tencent.wework.common.list.datalist.data.setCellDivider
import com.tencent.wework.common.list.datalist.style.ListFragmentStyle
import com.tencent.wework.common.list.datalist.style.ListTopBarData
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.statistics.SS
import unnamed.AutoTranslateHelper
import unnamed.CellDivider
import unnamed.ColorIds
import unnamed.DrawableIds
import unnamed.ImageCellStyle
import unnamed.CellWrapper
import unnamed.ListCellData
import unnamed.StringIds
import unnamed.TextViewConfig
import unnamed.ripple
import unnamed.setCellClickListener

class SettingTranslateLanguageViewModel : LocalSingleListViewModel() {

    init {
        autoUpdate = false
    }

    /**
     * The first cell writes "" here and is checked when this equals ""; each language cell is
     * checked when this equals its type.
     */
    private var selectedLanguage: String = ""

    companion object {
        /**
         * Starts the list for result with the caller's requestCode, which lets the opening screen
         * reload when this one finishes.
         */
        fun launch(activity: Activity, requestCode: Int) {
            CommonDataListFragment.startFragmentForResult(
                activity,
                SettingTranslateLanguageViewModel::class.java,
                requestCode
            )
        }
    }

    /**
     * The list is rebuilt from scratch on each load, so the check marks always follow the current
     * selectedLanguage.
     */
    override fun getLocalItems(): List<CellWrapper> = createDataList()

    override fun createDataList(): List<ListCellData> {
        return mutableListOf<ListCellData>().also { list ->
            ImgPhotoTextImgCellData(
                "transLanguageTypeCell",
                titleTextViewConfig = TextViewConfig(
                    WwUtil.getString(StringIds.translation_language),
                    17,
                    WwUtil.getColor(ColorIds.text_title)
                ),
                rightImgCellStyle = if (selectedLanguage == "") ImageCellStyle(defaultDrawableRes = DrawableIds.duigou) else null
            ).also {
                it.ripple(
                    drawable = ColorDrawable(
                        WwUtil.getColor(ColorIds.cell_background)
                    )
                )
                it.setCellDivider(CellDivider.createSpacing(dpToPx(16)))
                // Report value 1 marks the first cell; the language cells report from 2 upward.
                it.setCellClickListener {
                    SS.report(79506103, "set_translation_language", 1)
                    selectedLanguage = ""
                    AutoTranslateHelper.setTargetLanguage(selectedLanguage)
                    load()
                }
            }.let {
                list.add(it)
            }
            // The index + 2 below keeps language reports after the first cell: the language at
            // index 0 reports 2, and index 3 reports 5.
            for ((index, languageInfo) in getLanguages().withIndex()) {
                // The cell id appends the language type, so ids stay distinct only while the types
                // are distinct.
                ImgPhotoTextImgCellData(
                    "transLanguageTypeCell" + languageInfo.type,
                    titleTextViewConfig = TextViewConfig(
                        languageInfo.desc,
                        17,
                        WwUtil.getColor(ColorIds.text_title)
                    ),
                    rightImgCellStyle = if (selectedLanguage == languageInfo.type) ImageCellStyle(defaultDrawableRes = DrawableIds.duigou) else null
                ).also {
                    it.ripple(
                        drawable = ColorDrawable(
                            WwUtil.getColor(ColorIds.cell_background)
                        )
                    )
                    it.setCellDivider(
                        CellDivider.createSpacing(dpToPx(16))
                    )
                    it.setCellClickListener {
                        selectedLanguage = languageInfo.type
                        SS.report(79506103, "set_translation_language", index + 2)
                        AutoTranslateHelper.setTargetLanguage(selectedLanguage)
                        load()
                    }
                }.let {
                    list.add(it)
                }
            }
        }
    }


    override fun onViewReady() {
        super.onViewReady()
        // Loads the saved target so the check mark shows the stored choice.
        selectedLanguage = AutoTranslateHelper.loadTargetLanguage()
        fragmentStyle = ListFragmentStyle.create()
        fragmentStyle.topBarData = ListTopBarData.create(WwUtil.getString(StringIds.translate_to), 0)
    }

    fun getLanguages(): List<AutoTranslateHelper.LanguageInfo> {
        return AutoTranslateHelper.getLanguages()
    }
}
