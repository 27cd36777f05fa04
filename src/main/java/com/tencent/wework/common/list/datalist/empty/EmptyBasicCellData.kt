/*
 * Data for the full-screen empty cell. It holds an optional icon, a text config that defaults to
 * the common empty-text string, an optional button, a subtype, and a level that the cell adds to
 * its height. Each instance passes the fixed string WWKEmptyBasicCellData to FullScreenCellData
 * and installs the default divider style. The companion factories build the usual text, icon and
 * button combinations.
 */
package com.tencent.wework.common.list.datalist.empty

import android.graphics.drawable.Drawable
import android.view.View
import com.tencent.wework.common.list.datalist.celldata.FullScreenCellData
import com.tencent.wework.common.utils.getStringRes
import unnamed.AvatarCell
import unnamed.DividerItemDecoration3
import unnamed.StringRes5
import unnamed.TextViewConfig

class EmptyBasicCellData(
        val icon : AvatarCell? = null,
        val text : TextViewConfig = TextViewConfig(StringRes5.default_empty_text_common.getStringRes()),
        val button: TextViewConfig? = null,
        subType: Int = 0,
        var level : Int = 0
) : FullScreenCellData("WWKEmptyBasicCellData", subType) {

    /**
     * The superclass has already created owner by this point, so this call replaces whatever style
     * the default config carried.
     */
    init {
        owner.setStyleOverride(DividerItemDecoration3.createDefault())
    }

    companion object {

        fun createWithText(text: CharSequence, subType: Int = 0) : EmptyBasicCellData {
            return EmptyBasicCellData(text = TextViewConfig(text), subType = subType)
        }

        /**
         * Either icon or iconDrawable may be null; both are handed to AvatarCell unchanged.
         */
        fun createWithIcon(icon: Int?, iconDrawable: Drawable?, text: CharSequence, subType: Int) : EmptyBasicCellData {
            return EmptyBasicCellData(
                    icon = AvatarCell(drawable = iconDrawable, resId = icon),
                    text = TextViewConfig(text),
                    subType = subType
            )
        }

        /**
         * Of the three factories, only this one adds a button, and it keeps the click listener
         * inside the button's TextViewConfig.
         */
        fun createWithIconAndButton(
                icon: Int?,
                iconDrawable: Drawable?,
                text: CharSequence,
                btnText: CharSequence,
                btnClickListener: View.OnClickListener,
                subType: Int
        ) : EmptyBasicCellData {
            return EmptyBasicCellData(
                    icon = AvatarCell(drawable = iconDrawable, resId = icon),
                    text = TextViewConfig(text),
                    button = TextViewConfig(btnText, onClickListener = btnClickListener),
                    subType = subType
            )
        }
    }
}
