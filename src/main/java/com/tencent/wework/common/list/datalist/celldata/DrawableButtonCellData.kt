/*
 * Wraps a DrawableTextModel as a list cell whose data id is the model's text, and supplies sample
 * cells for it. createSamples builds seven cells that share one padding Rect. They differ in where
 * the drawable sits (start, tinted start, end, or top plus bottom), in corner style, in enabled
 * state and in bottom radius. Each sample gets its own listener object from the companion.
 */
package com.tencent.wework.common.list.datalist.celldata

import android.graphics.Rect
import android.view.View
import com.tencent.wework.common.list.datalist.data.BaseCellData
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import unnamed.ColorIds
import unnamed.DrawableRes3
import unnamed.DrawableTextModel
import unnamed.ListItem5

/**
 * The data id is the model text turned into a String, e.g. "default3" for the fourth sample.
 */
class DrawableButtonCellData(val drawableButtonData: DrawableTextModel) : BaseCellData(drawableButtonData.text.toString()) {

    companion object {
        fun createSamples(): Array<ListItem5?> {
            // Rect takes left, top, right, bottom, so every sample gets 20dp horizontal and 8dp
            // vertical padding. The padding is converted to pixels once and the same Rect is
            // reused by all seven models.
            val padding = Rect(dpToPx(20), dpToPx(8), dpToPx(20), dpToPx(8))
            // Only the sixth sample sets isEnabled = false. Only the last sample, whose icons sit
            // above and below the text, sets drawablePadding to 0.
            return arrayOf(
                    DrawableButtonCellData(DrawableTextModel("default1", WwUtil.getDrawable(DrawableRes3.sampleIcon), padding = padding, onClickListener = DrawableButtonNoopClickA, bottomRadius = 15)),
                    DrawableButtonCellData(DrawableTextModel("default1", WwUtil.getTintedDrawable(DrawableRes3.sampleIcon, WwUtil.getColor(ColorIds.sampleIconTint)), padding = padding, onClickListener = DrawableButtonNoopClickB, bottomRadius = 15)),
                    DrawableButtonCellData(DrawableTextModel("default2", WwUtil.getDrawable(DrawableRes3.sampleIcon), isCorner = true, padding = padding, onClickListener = DrawableButtonNoopClickC, bottomRadius = 15)),
                    DrawableButtonCellData(DrawableTextModel("default3", endDrawable = WwUtil.getDrawable(DrawableRes3.sampleIcon), padding = padding, onClickListener = DrawableButtonNoopClickD, bottomRadius = 10)),
                    DrawableButtonCellData(DrawableTextModel("default4", endDrawable = WwUtil.getDrawable(DrawableRes3.sampleIcon), isCorner = true, padding = padding, onClickListener = DrawableButtonNoopClickE, bottomRadius = 10)),
                    DrawableButtonCellData(DrawableTextModel("default5", endDrawable = WwUtil.getDrawable(DrawableRes3.sampleIcon), isEnabled = false, padding = padding, onClickListener = DrawableButtonNoopClickF, bottomRadius = 10)),
                    DrawableButtonCellData(DrawableTextModel("default6", topDrawable = WwUtil.getDrawable(DrawableRes3.sampleIcon), bottomDrawable = WwUtil.getDrawable(DrawableRes3.sampleIconSecondary), padding = padding, onClickListener = DrawableButtonNoopClickG, bottomRadius = 20, drawablePadding = 0)),

                    )
        }

        /**
         * Each of the seven listener objects below has an empty onClick, so tapping a sample runs
         * no action. Being Kotlin objects, each is a single shared instance.
         */
        object DrawableButtonNoopClickA : View.OnClickListener {
            override fun onClick(v: View?) {
            }
        }

        object DrawableButtonNoopClickB : View.OnClickListener {
            override fun onClick(v: View?) {
            }
        }

        object DrawableButtonNoopClickC : View.OnClickListener {
            override fun onClick(v: View?) {
            }
        }

        object DrawableButtonNoopClickD : View.OnClickListener {
            override fun onClick(v: View?) {
            }
        }

        object DrawableButtonNoopClickE : View.OnClickListener {
            override fun onClick(v: View?) {
            }
        }

        object DrawableButtonNoopClickF : View.OnClickListener {
            override fun onClick(v: View?) {
            }
        }

        object DrawableButtonNoopClickG : View.OnClickListener {
            override fun onClick(v: View?) {
            }
        }
    }
}
