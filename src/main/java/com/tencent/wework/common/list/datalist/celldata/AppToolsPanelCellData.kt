/*
 * Wraps one ToolSectionCell, a titled list of DividerAdapter.DividerItem entries, as a list cell,
 * and offers a create factory that builds two such cells. Each item pairs a drawable resource, a
 * title read through WwUtil.getString and a click listener. The listeners are singleton objects
 * that show a fixed toast through ToastUtil2.
 */
package com.tencent.wework.common.list.datalist.celldata

import android.view.View
import com.tencent.wework.common.list.datalist.data.BaseCellData
import com.tencent.wework.common.utils.WwUtil
import unnamed.DividerAdapter
import unnamed.DrawableRes
import unnamed.ListItem5
import unnamed.StringRes
import unnamed.ToastUtil2
import unnamed.ToolSectionCell

/**
 * 应用工具面板
 * @property appToolsPanelData ToolSectionCell 数据集合
 */
class AppToolsPanelCellData(
    id: String = "AppToolsPanelCellData",
    val appToolsPanelData: ToolSectionCell
) : BaseCellData(id) {
    companion object {
        /**
         * Returns two cells: the first holds one tool item and the second holds three. Neither
         * passes an id, so both carry the default id "AppToolsPanelCellData" from the constructor.
         */
        fun create(): Array<ListItem5> {
            return arrayOf(
                AppToolsPanelCellData(
                    appToolsPanelData = ToolSectionCell(
                        title = "工具", itemList = listOf(
                            DividerAdapter.DividerItem(
                                resId = DrawableRes.toolIcon,
                                title = WwUtil.getString(StringRes.product_album),
                                clickRun = Click1
                            ),
                        )
                    )
                ),
                AppToolsPanelCellData(
                    appToolsPanelData = ToolSectionCell(
                        title = "工具", itemList = listOf(
                            DividerAdapter.DividerItem(
                                resId = DrawableRes.toolIcon,
                                title = WwUtil.getString(StringRes.product_album),
                                clickRun = Click2
                            ),
                            DividerAdapter.DividerItem(
                                resId = DrawableRes.toolIcon,
                                title = WwUtil.getString(StringRes.product_album),
                                clickRun = Click3
                            ),
                            DividerAdapter.DividerItem(
                                resId = DrawableRes.toolIcon,
                                title = WwUtil.getString(StringRes.product_album),
                                clickRun = Click4
                            ),
                        )
                    )
                )
            )
        }

        /**
         * Kotlin object declarations: each listener is created once and the same instance is
         * reused wherever it is referenced, so it keeps no per-view state.
         */
        object Click1 : View.OnClickListener {
            override fun onClick(v: View) {
                ToastUtil2.show("test 1")
            }
        }

        object Click2 : View.OnClickListener {
            override fun onClick(v: View) {
                ToastUtil2.show("test 1")
            }
        }

        object Click3 : View.OnClickListener {
            override fun onClick(v: View) {
                ToastUtil2.show("test 2")
            }
        }

        /**
         * Each listener reacts to a click only by showing its fixed toast text.
         */
        object Click4 : View.OnClickListener {
            override fun onClick(v: View) {
                ToastUtil2.show("test 3")
            }
        }
    }
}
