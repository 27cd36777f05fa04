/*
 * Describes a button cell by one TextStyle (text, style, padding, click listener) plus an optional
 * styleId, and takes the cell id from the button text, so two buttons with the same text share one
 * id. The companion's create factory builds seven sample buttons, one with no buttonStyle and six
 * styled with CommonConstants button styles. Each button is bound to its own singleton click
 * listener.
 */
package com.tencent.wework.common.list.datalist.celldata

import android.graphics.Rect
import android.view.View
import com.tencent.wework.common.list.datalist.data.BaseCellData
import com.tencent.wework.common.utils.dpToPx
import unnamed.CommonConstants
import unnamed.ListItem5
import unnamed.TextStyle

/**
 * 按钮
 * @property buttonData TextStyle 按钮数据
 */
open class ButtonCellData(
    val buttonData: TextStyle,
    val styleId: Int? = null,
) : BaseCellData(buttonData.text.toString()) {

    /**
     * Holds the sample factory and its listeners; create builds new cell objects on every call,
     * while the listeners stay shared.
     */
    companion object {
        fun create(): Array<ListItem5> {
            // android.graphics.Rect takes left, top, right, bottom, so this padding is 20dp on the
            // left and right and 8dp on the top and bottom, each passed through dpToPx. The one
            // Rect instance goes to five buttons, so changing it in place would change all five.
            val padding = Rect(20.dpToPx(), 8.dpToPx(), 20.dpToPx(), 8.dpToPx())
            // The seven texts all differ, so the seven cells get seven distinct ids. The green and
            // red buttons get their own Rects, with 50dp and 100dp on the left and right instead
            // of 20dp.
            return arrayOf(
                ButtonCellData(
                    TextStyle(
                        text = "default",
                        onClickListener = Click1,
                        padding = padding
                    ),
                ),
                ButtonCellData(
                    TextStyle(
                        text = "button_l_blue",
                        buttonStyle = CommonConstants.buttonLBlue,
                        onClickListener = Click2,
                        padding = padding
                    ),
                ),
                ButtonCellData(
                    TextStyle(
                        text = "button_l_gold",
                        buttonStyle = CommonConstants.buttonLGold,
                        onClickListener = Click3,
                        padding = padding
                    ),
                ),
                ButtonCellData(
                    TextStyle(
                        text = "button_l_gray",
                        buttonStyle = CommonConstants.buttonLGray,
                        onClickListener = Click4,
                        padding = padding
                    ),
                ),
                ButtonCellData(
                    TextStyle(
                        text = "button_m_green",
                        buttonStyle = CommonConstants.buttonMGreen,
                        onClickListener = Click5,
                        padding = Rect(50.dpToPx(), 8.dpToPx(), 50.dpToPx(), 8.dpToPx())
                    ),
                ),
                ButtonCellData(
                    TextStyle(
                        text = "button_s_red",
                        buttonStyle = CommonConstants.buttonSRed,
                        onClickListener = Click6,
                        padding = Rect(100.dpToPx(), 8.dpToPx(), 100.dpToPx(), 8.dpToPx())
                    ),
                ),
                ButtonCellData(
                    TextStyle(
                        text = "button_s_white",
                        buttonStyle = CommonConstants.buttonSWhite,
                        onClickListener = Click7,
                        padding = padding
                    ),
                ),
            );
        }

        /**
         * Each listener is an object declaration, so one instance serves every cell that refers to
         * it.
         */
        object Click1 : View.OnClickListener {
            override fun onClick(v: View) {

            }
        }

        object Click2 : View.OnClickListener {
            override fun onClick(v: View) {

            }
        }

        object Click3 : View.OnClickListener {
            override fun onClick(v: View) {

            }
        }

        object Click4 : View.OnClickListener {
            override fun onClick(v: View) {

            }
        }

        object Click5 : View.OnClickListener {
            override fun onClick(v: View) {

            }
        }

        object Click6 : View.OnClickListener {
            override fun onClick(v: View) {

            }
        }

        object Click7 : View.OnClickListener {
            override fun onClick(v: View) {

            }
        }

    }
}
