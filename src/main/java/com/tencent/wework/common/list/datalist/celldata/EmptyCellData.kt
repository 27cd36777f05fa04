/*
 * Describes a full-screen empty-state cell built from optional icon, title, subtitle, button and
 * action configs, all under the fixed id "EmptyCellData". Construction also sets the owner's style
 * override to DividerItemDecoration3's default. createEmpty builds the common case of an optional
 * icon plus a title text.
 */
package com.tencent.wework.common.list.datalist.celldata

import com.tencent.wework.common.utils.getStringRes
import unnamed.DividerItemDecoration3
import unnamed.ImageCellStyle
import unnamed.StringRes5
import unnamed.TextViewConfig

open class EmptyCellData(
        var icon: ImageCellStyle? = null,
        var titleInfo: TextViewConfig? = null,
        var subtitleInfo: TextViewConfig? = null,
        var buttonInfo: TextViewConfig? = null,
        var actionInfo: TextViewConfig? = null,
        headerCount: Int = 0) : FullScreenCellData("EmptyCellData", headerCount = headerCount) {

    /** The form with the empty text's config only: it shows as the title. */
    constructor(textViewConfig: TextViewConfig) : this(titleInfo = textViewConfig)

    init {
        owner.styleOverride = DividerItemDecoration3.createDefault()
    }

    companion object {
        fun createEmpty(
                emptyDesc: String = getStringRes(StringRes5.emptyDescDefault),
                emptyIconResId: Int? = null,
                headerCount: Int = 0
        ): EmptyCellData {
            // The icon stays null unless emptyIconResId is given, so createEmpty() with all
            // defaults yields a title-only cell showing the default description string.
            return EmptyCellData(icon = if (emptyIconResId != null) ImageCellStyle(src = emptyIconResId) else null, titleInfo = TextViewConfig(text = emptyDesc), headerCount = headerCount)
        }
    }
}
