/*
 * Builds grid-section cell data and a catalogue of demo sections, one per GridStrategy variant.
 * GridCellData only pairs a data id with a CellGridSection, and the layout settings live in that
 * section's strategy. demos() returns a fresh array on each call that interleaves TextCellData
 * captions with GridCellData sections, each section filled by its own loop of newly built
 * GridCellMemberData. Four sections give each cell a random opaque background, so colours differ
 * between calls. The last section adds per-cell RectItemDecoration dividers after its list is
 * filled, choosing each cell's decoration by its index.
 */
package com.tencent.wework.common.list.datalist.celldata

import android.graphics.Color
import android.graphics.Rect
import android.text.TextUtils
import android.view.Gravity
import com.tencent.wework.common.list.datalist.data.BaseCellData
import com.tencent.wework.common.list.datalist.data.configureCellView
import com.tencent.wework.common.list.datalist.data.setCellDivider
import com.tencent.wework.common.list.decoration.GridStrategy
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.utils.getColorRes
import kotlin.random.Random
import unnamed.AvatarCell
import unnamed.CellGridSection
import unnamed.ColorIds
import unnamed.DrawableRes3
import unnamed.ListItem5
import unnamed.RectItemDecoration
import unnamed.TextViewConfig
import unnamed.setCellBackgroundColor
import unnamed.setRectDpPx

/**
 * The id goes straight to BaseCellData; left at its default, every such instance shares the id
 * "GridCellData", while each demo section below passes its own distinct id.
 */
class GridCellData(
    gridId: String = "GridCellData",
    val gridData: CellGridSection,
) : BaseCellData(gridId) {
    /** The form with the grid only, under the default id. */
    constructor(cellStyle: CellGridSection) : this(gridData = cellStyle)

    companion object {
        // Builds a new array on every call: eight captions and seven sections, where the opening
        // caption precedes the first strategy caption and each later caption precedes the section
        // it describes. Although the type allows nulls, every entry built here is non-null.
        fun demos(): Array<ListItem5?> {
            // The opening caption warns that these partial grids suit only content no taller than
            // one screen, and points elsewhere for a page that is wholly a grid.
            return arrayOf(
                TextCellData(
                    TextViewConfig.create(
                        "以下为局部类型的GridDemo," +
                                "只能用于高度不超过一屏的场景，若需要整个页面为Grid类型，请参考:",
                        textColor = getColorRes(ColorIds.demoTipText)
                    )
                ),
                TextCellData(
                    TextViewConfig.create(
                        "GridStrategy.FixItem 格子宽度固定、左右间距固定，格子间距有最小值",
                    )
                ),
                GridCellData(
                    "GridStrategy.FixItem",
                    CellGridSection(
                        cellDataList = ArrayList<GridCellMemberData>(10).apply {
                            // Ten cells named pp0 to pp9; the list capacity of 10 matches the
                            // count, so the list never regrows.
                            for (index in 0 until 10) {
                                // Avatar and name are built the same way in every section; only
                                // cell count, avatar size, gravity, background and view size vary
                                // between demos.
                                val cell = GridCellMemberData(
                                    avatarData = AvatarCell(
                                        defaultResId = DrawableRes3.defaultAvatar,
                                        width = dpToPx(48),
                                        height = dpToPx(48)
                                    ),
                                    nameData = TextViewConfig(
                                        text = "pp$index",
                                        textColor = WwUtil.resolveColor(ColorIds.memberNameText),
                                        textSizeSp = 12,
                                        maxLine = 1,
                                        ellipsize = TextUtils.TruncateAt.END
                                    ),
                                    gravity = Gravity.CENTER
                                )
                                // Random.nextInt(255) yields 0 to 254 per channel and alpha is
                                // fixed at 255, so each cell is opaque and its colour changes on
                                // every call to demos().
                                cell.setCellBackgroundColor(
                                    Color.argb(
                                        255,
                                        Random.nextInt(255),
                                        Random.nextInt(255),
                                        Random.nextInt(255)
                                    )
                                )
                                // Requests 100 by 150 dp through configureCellView; the 100 dp
                                // width equals the itemWidth given to FixedItemWidthStrategy
                                // below.
                                cell.configureCellView {
                                    setWidth(dpToPx(100))
                                    setHeight(dpToPx(150))
                                }
                                // The strategy below gets a 16 dp minimum horizontal gap, a 16 dp
                                // vertical gap and a margin from dp values 24, 10, 24, 10; per the
                                // caption only the gap between cells may grow past its minimum.
                                // backgroundColor -1, used by every section, is the same int as
                                // Color.WHITE.
                                add(
                                    cell
                                )
                            }
                        },
                        strategy = GridStrategy.FixedItemWidthStrategy(
                            itemWidth = dpToPx(100),
                            minHorizontalIntervalWidth = dpToPx(16),
                            verticalIntervalSize = dpToPx(16),
                            margin = Rect().apply { setRectDpPx(24, 10, 24, 10) }
                        ),
                        backgroundColor = -1
                    )
                ),
                TextCellData(
                    TextViewConfig.create(
                        "GridStrategy.FixInterval 左右间距固定，格子间距固定,格子尺寸动态"
                    )
                ),
                GridCellData(
                    "GridStrategy.FixInterval",
                    CellGridSection(
                        cellDataList = ArrayList<GridCellMemberData>(10).apply {
                            // Same ten-cell build as the FixItem section, repeated so this section
                            // holds its own cell objects.
                            for (index in 0 until 10) {
                                val cell = GridCellMemberData(
                                    avatarData = AvatarCell(
                                        defaultResId = DrawableRes3.defaultAvatar,
                                        width = dpToPx(48),
                                        height = dpToPx(48)
                                    ),
                                    nameData = TextViewConfig(
                                        text = "pp$index",
                                        textColor = WwUtil.resolveColor(ColorIds.memberNameText),
                                        textSizeSp = 12,
                                        maxLine = 1,
                                        ellipsize = TextUtils.TruncateAt.END
                                    ),
                                    gravity = Gravity.CENTER
                                )
                                // Colours are drawn again, independently of the FixItem cells.
                                cell.setCellBackgroundColor(
                                    Color.argb(
                                        255,
                                        Random.nextInt(255),
                                        Random.nextInt(255),
                                        Random.nextInt(255)
                                    )
                                )
                                // This size matches the strategy below: itemMinWidth is 100 dp,
                                // and itemRatio 0.6666667f equals 100 divided by 150.
                                cell.configureCellView {
                                    setWidth(dpToPx(100))
                                    setHeight(dpToPx(150))
                                }
                                // FixedIntervalStrategy fixes both divider sizes at 16 dp with the
                                // same 24, 10, 24, 10 dp margin; per its caption the cell size,
                                // not the gap, adapts to the width.
                                add(
                                    cell
                                )
                            }
                        },
                        strategy = GridStrategy.FixedIntervalStrategy(
                            itemMinWidth = dpToPx(100),
                            verticalDividerSize = dpToPx(16),
                            horizontalDividerSize = dpToPx(16),
                            itemRatio = 0.6666667f,
                            margin = Rect().apply { setRectDpPx(24, 10, 24, 10) }
                        ),
                        backgroundColor = -1
                    )
                ),
                TextCellData(
                    TextViewConfig.create(
                        "GridStrategy.EvenlyPack 根据spanCount均分屏幕宽度，格子之间没有间隔，但可以有横竖分割线"
                    )
                ),
                GridCellData(
                    "GridStrategy.EvenlyPack",
                    CellGridSection(
                        cellDataList = ArrayList<GridCellMemberData>(10).apply {
                            // Unlike the two sections above, these cells get no requested view
                            // size and a plain white background.
                            for (index in 0 until 10) {
                                val cell = GridCellMemberData(
                                    avatarData = AvatarCell(
                                        defaultResId = DrawableRes3.defaultAvatar,
                                        width = dpToPx(48),
                                        height = dpToPx(48)
                                    ),
                                    nameData = TextViewConfig(
                                        text = "pp$index",
                                        textColor = WwUtil.resolveColor(ColorIds.memberNameText),
                                        textSizeSp = 12,
                                        maxLine = 1,
                                        ellipsize = TextUtils.TruncateAt.END
                                    ),
                                    gravity = Gravity.CENTER
                                )
                                // White instead of a random colour; per the caption, cells sit
                                // with no gap between them, and the strategy's 1 dp dividers in
                                // the gridDivider colour separate them.
                                cell.setCellBackgroundColor(
                                    Color.WHITE
                                )
                                // With spanCount 3, the ten cells fill three full rows and leave
                                // one cell on a fourth; itemRatio is 1f here, against 0.6666667f
                                // in the section above.
                                add(
                                    cell
                                )
                            }
                        },
                        strategy = GridStrategy.DividerGridStrategy(
                            spanCount = 3,
                            itemRatio = 1f,
                            dividerSize = dpToPx(1),
                            dividerColor = getColorRes(ColorIds.gridDivider)
                        ),
                        backgroundColor = -1
                    )
                ),
                TextCellData(
                    TextViewConfig.create(
                        "GridStrategy.EvenlyAnchor 以icon为anchor，保证所有icon之间以及和屏幕的左右边距相等，grid的每一列宽度为最大"
                    )
                ),
                GridCellData(
                    "GridStrategy.EvenlyAnchor",
                    CellGridSection(
                        cellDataList = ArrayList<GridCellMemberData>(10).apply {
                            // Per its caption, the 48 dp avatar is the anchor, spaced equally from
                            // the other avatars and from the screen edges, with each column as
                            // wide as it can be; anchorWidth below is 48 dp to match the avatar
                            // built here.
                            for (index in 0 until 10) {
                                val cell = GridCellMemberData(
                                    avatarData = AvatarCell(
                                        defaultResId = DrawableRes3.defaultAvatar,
                                        width = dpToPx(48),
                                        height = dpToPx(48)
                                    ),
                                    nameData = TextViewConfig(
                                        text = "pp$index",
                                        textColor = WwUtil.resolveColor(ColorIds.memberNameText),
                                        textSizeSp = 12,
                                        maxLine = 1,
                                        ellipsize = TextUtils.TruncateAt.END
                                    ),
                                    gravity = Gravity.CENTER
                                )
                                // Random colour, but no configureCellView call, so no 100 by 150
                                // dp size is requested even though itemRatio is 0.6666667f again.
                                cell.setCellBackgroundColor(
                                    Color.argb(
                                        255,
                                        Random.nextInt(255),
                                        Random.nextInt(255),
                                        Random.nextInt(255)
                                    )
                                )
                                // The margin is 10 dp in all four values, against 24, 10, 24, 10
                                // in the fixed-width sections; three spans over ten cells again
                                // give rows of 3, 3, 3 and 1.
                                add(
                                    cell
                                )
                            }
                        },
                        strategy = GridStrategy.EvenlyAnchor(
                            spanCount = 3,
                            anchorWidth = dpToPx(48),
                            itemRatio = 0.6666667f,
                            margin = Rect().apply { setRectDpPx(10, 10, 10, 10) }
                        ),
                        backgroundColor = -1
                    )
                ),
                TextCellData(
                    TextViewConfig.create(
                        "GridStrategy.Evenly 头像宽40,水平间隔最小间距12,高度间距12,有边框,参考打卡-规则设置-协助管理设置"
                    )
                ),
                GridCellData(
                    "GridStrategy.Evenly1",
                    CellGridSection(
                        cellDataList = ArrayList<GridCellMemberData>(20).apply {
                            // Twenty cells with 40 dp avatars, the same as the itemWidth given to
                            // BorderedGridStrategy below, and a list capacity of 20 to match.
                            for (index in 0 until 20) {
                                // CENTER_HORIZONTAL instead of CENTER, and these cells get neither
                                // a background colour nor a requested view size.
                                val cell = GridCellMemberData(
                                    avatarData = AvatarCell(
                                        defaultResId = DrawableRes3.defaultAvatar,
                                        width = dpToPx(40),
                                        height = dpToPx(40)
                                    ),
                                    nameData = TextViewConfig(
                                        text = "pp$index",
                                        textColor = WwUtil.resolveColor(ColorIds.memberNameText),
                                        textSizeSp = 12,
                                        maxLine = 1,
                                        ellipsize = TextUtils.TruncateAt.END
                                    ),
                                    gravity = Gravity.CENTER_HORIZONTAL
                                )
                                // Gaps have a 12 dp minimum in both directions and hasBorder is
                                // true; this is the bordered one of the two Evenly demos.
                                add(
                                    cell
                                )
                            }
                        },
                        strategy = GridStrategy.BorderedGridStrategy(
                            itemWidth = dpToPx(40),
                            minHorizontalDividerSize = dpToPx(12),
                            minVerticalDividerSize = dpToPx(12),
                            hasBorder = true
                        ),
                        backgroundColor = -1
                    )
                ),
                TextCellData(
                    TextViewConfig.create(
                        "GridStrategy.Evenly 头像宽64,水平间隔最小间距10,高度间距10,无边框"
                    )
                ),
                GridCellData(
                    "GridStrategy.Evenly2",
                    CellGridSection(
                        cellDataList = ArrayList<GridCellMemberData>(20).apply {
                            // Second Evenly demo: 20 cells with 64 dp avatars matching itemWidth,
                            // 10 dp minimum gaps, and hasBorder false.
                            for (index in 0 until 20) {
                                // Same cell build as the 40 dp demo except for the avatar size.
                                val cell = GridCellMemberData(
                                    avatarData = AvatarCell(
                                        defaultResId = DrawableRes3.defaultAvatar,
                                        width = dpToPx(64),
                                        height = dpToPx(64)
                                    ),
                                    nameData = TextViewConfig(
                                        text = "pp$index",
                                        textColor = WwUtil.resolveColor(ColorIds.memberNameText),
                                        textSizeSp = 12,
                                        maxLine = 1,
                                        ellipsize = TextUtils.TruncateAt.END
                                    ),
                                    gravity = Gravity.CENTER_HORIZONTAL
                                )
                                add(
                                    cell
                                )
                            }
                        },
                        strategy = GridStrategy.BorderedGridStrategy(
                            itemWidth = dpToPx(64),
                            minHorizontalDividerSize = dpToPx(10),
                            minVerticalDividerSize = dpToPx(10),
                            hasBorder = false
                        ),
                        backgroundColor = -1
                    )
                ),
                TextCellData(
                    TextViewConfig.create(
                        "GridStrategy.Default 系统默认布局 + 横向布局"
                    )
                ),
                GridCellData(
                    "GridStrategy.Default",
                    CellGridSection(
                        cellDataList = ArrayList<GridCellMemberData>(10).apply {
                            // Default section: the same ten cells, then a second apply pass that
                            // attaches one RectItemDecoration per cell. The section has a single
                            // line, orientation 0 (the value of RecyclerView.HORIZONTAL, matching
                            // the horizontal layout the caption names), and a FixedSpanStrategy
                            // with default arguments.
                            for (index in 0 until 10) {
                                val cell = GridCellMemberData(
                                    avatarData = AvatarCell(
                                        defaultResId = DrawableRes3.defaultAvatar,
                                        width = dpToPx(48),
                                        height = dpToPx(48)
                                    ),
                                    nameData = TextViewConfig(
                                        text = "pp$index",
                                        textColor = WwUtil.resolveColor(ColorIds.memberNameText),
                                        textSizeSp = 12,
                                        maxLine = 1,
                                        ellipsize = TextUtils.TruncateAt.END
                                    ),
                                    gravity = Gravity.CENTER
                                )
                                cell.setCellBackgroundColor(
                                    Color.argb(
                                        255,
                                        Random.nextInt(255),
                                        Random.nextInt(255),
                                        Random.nextInt(255)
                                    )
                                )
                                // FixedSpanStrategy gets no item width, so this 100 by 150 dp
                                // request is the only size given for these cells.
                                cell.configureCellView {
                                    setWidth(dpToPx(100))
                                    setHeight(dpToPx(150))
                                }
                                add(
                                    cell
                                )
                            }
                        }.apply {
                            // Runs only after the first apply has added all ten cells, so size,
                            // which belongs to the list receiver, is 10 when the branches below
                            // are tested, and index 9 is the last cell.
                            forEachIndexed { index, gridCellMemberData ->
                                when (index) {
                                    // Index 0 is tested before size - 1, so in a one-element list
                                    // the single cell would take this branch and never the
                                    // last-cell branch.
                                    0 -> {
                                        gridCellMemberData.setCellDivider(
                                            RectItemDecoration(
                                                Rect().apply {
                                                    // The first cell carries 16 in the first value and 0
                                                    // in the third, where the middle cells carry 8 and
                                                    // 0.
                                                    setRectDpPx(16, 10, 0, 10)
                                                }
                                            )
                                        )
                                    }

                                    (size - 1) -> {
                                        // Only the last cell, index 9 of 10, carries a non-zero
                                        // third value, 16, matching the first cell's leading 16.
                                        gridCellMemberData.setCellDivider(
                                            RectItemDecoration(
                                                Rect().apply {
                                                    setRectDpPx(8, 10, 16, 10)
                                                }
                                            )
                                        )
                                    }

                                    else -> {
                                        // Indices 1 to 8 of the ten-cell list; the second and
                                        // fourth values stay 10 in all three branches, so only the
                                        // horizontal values differ by position.
                                        gridCellMemberData.setCellDivider(
                                            RectItemDecoration(
                                                Rect().apply {
                                                    setRectDpPx(8, 10, 0, 10)
                                                }
                                            )
                                        )
                                    }
                                }
                            }
                        },
                        lineCount = 1,
                        orientation = 0,
                        strategy = GridStrategy.FixedSpanStrategy(),
                        backgroundColor = -1
                    )
                ),
            )
        }
    }
}
