/*
 * Keeps a registry of list cell types, where each entry pairs a cell data class with a lambda that
 * builds its view cell and with a set of sample data items, and uses it in two ways.
 * commonCellTypeList is the single source of entries, and cellTypeMap indexes the same entries by
 * data class. createCellByMap walks the runtime class of a data item and then its superclasses
 * through that map, and calls the first creator it finds. getCellDataList flattens the registry
 * into a showcase list, with a small header item placed before each type's samples. All state is
 * built once when the object is first initialized, and the map must be built after the list it
 * indexes.
 */
package com.tencent.wework.common.list.datalist

import com.tencent.wework.common.list.datalist.cell.CommonAllButtonCell
import com.tencent.wework.common.list.datalist.cell.CommonAlphaTextDataCell
import com.tencent.wework.common.list.datalist.cell.CommonAppToolsPanelCell
import com.tencent.wework.common.list.datalist.cell.CommonButtonDataCell
import com.tencent.wework.common.list.datalist.cell.CommonCommentCell
import com.tencent.wework.common.list.datalist.cell.CommonConversationCell
import com.tencent.wework.common.list.datalist.cell.CommonEditTextCell
import com.tencent.wework.common.list.datalist.cell.CommonEmptyDataCell
import com.tencent.wework.common.list.datalist.cell.CommonFrameLayoutDataCell
import com.tencent.wework.common.list.datalist.cell.CommonFsSpaceDataCell
import com.tencent.wework.common.list.datalist.cell.CommonGridCell
import com.tencent.wework.common.list.datalist.cell.CommonHorizontalMultiTextCell
import com.tencent.wework.common.list.datalist.cell.CommonImageListCell
import com.tencent.wework.common.list.datalist.cell.CommonImgButtonDataCell
import com.tencent.wework.common.list.datalist.cell.CommonImgMidTextDataCell
import com.tencent.wework.common.list.datalist.cell.CommonImgPhotoTextImgCell
import com.tencent.wework.common.list.datalist.cell.CommonImgTextCell
import com.tencent.wework.common.list.datalist.cell.CommonImgTextGridMemberCell
import com.tencent.wework.common.list.datalist.cell.CommonItemDataCell
import com.tencent.wework.common.list.datalist.cell.CommonLinearGroupCell
import com.tencent.wework.common.list.datalist.cell.CommonLoadingDataCell
import com.tencent.wework.common.list.datalist.cell.CommonMultiButtonCell
import com.tencent.wework.common.list.datalist.cell.CommonMultiMsgTextCell
import com.tencent.wework.common.list.datalist.cell.CommonMultiTextCell
import com.tencent.wework.common.list.datalist.cell.CommonMultiTextCenterCell
import com.tencent.wework.common.list.datalist.cell.CommonMultiTextPackedCell
import com.tencent.wework.common.list.datalist.cell.CommonNoMoreDataCell
import com.tencent.wework.common.list.datalist.cell.CommonPhotoCell
import com.tencent.wework.common.list.datalist.cell.CommonPhotoTextCell
import com.tencent.wework.common.list.datalist.cell.CommonTabDataCell
import com.tencent.wework.common.list.datalist.cell.CommonTabLayoutCell
import com.tencent.wework.common.list.datalist.cell.CommonTextDataCell
import com.tencent.wework.common.list.datalist.cell.CommonTextEditCell
import com.tencent.wework.common.list.datalist.cell.CommonTextPhotoImgCell
import com.tencent.wework.common.list.datalist.cell.CommonThreeTextCell
import com.tencent.wework.common.list.datalist.cell.CommonViewDataCell
import com.tencent.wework.common.list.datalist.cell.CommonWButtonDataCell
import com.tencent.wework.common.list.datalist.cell.CommonWProgressBarCell
import com.tencent.wework.common.list.datalist.cell.CommonWProgressRingCell
import com.tencent.wework.common.list.datalist.cell.CustomViewDataCell
import com.tencent.wework.common.list.datalist.cell.LeftMidRightTextDataCell
import com.tencent.wework.common.list.datalist.cell.SwitchDataCell
import com.tencent.wework.common.list.datalist.empty.EmptyBasicCell
import com.tencent.wework.common.list.datalist.empty.EmptyCallToActionCell
import com.tencent.wework.common.list.datalist.celldata.AllButtonCellData
import com.tencent.wework.common.list.datalist.celldata.AlphaTextCellData
import com.tencent.wework.common.list.datalist.celldata.AppToolsPanelCellData
import com.tencent.wework.common.list.datalist.celldata.ButtonCellData
import com.tencent.wework.common.list.datalist.celldata.CommonCommentCellData
import com.tencent.wework.common.list.datalist.celldata.CommonHorizontalMultiTextCellData
import com.tencent.wework.common.list.datalist.celldata.CommonImageListCellData
import com.tencent.wework.common.list.datalist.celldata.CommonItemCellData
import com.tencent.wework.common.list.datalist.celldata.CommonThreeTextCellData
import com.tencent.wework.common.list.datalist.celldata.ConversationCellData
import com.tencent.wework.common.list.datalist.celldata.CustomViewCellData
import com.tencent.wework.common.list.datalist.celldata.DrawableButtonCellData
import com.tencent.wework.common.list.datalist.celldata.EditTextCellData
import com.tencent.wework.common.list.datalist.celldata.EmptyCellData
import com.tencent.wework.common.list.datalist.celldata.FrameLayoutCellData
import com.tencent.wework.common.list.datalist.celldata.FsSpaceCellData
import com.tencent.wework.common.list.datalist.celldata.GridCellData
import com.tencent.wework.common.list.datalist.celldata.GridCellMemberData
import com.tencent.wework.common.list.datalist.celldata.ImgMidTextCellData
import com.tencent.wework.common.list.datalist.celldata.ImgPhotoTextImgCellData
import com.tencent.wework.common.list.datalist.celldata.ImgTextCellData
import com.tencent.wework.common.list.datalist.celldata.LeftMidRightTextCellData
import com.tencent.wework.common.list.datalist.celldata.LinearGroupCellData
import com.tencent.wework.common.list.datalist.celldata.LoadingCellData
import com.tencent.wework.common.list.datalist.celldata.MultiButtonCellData
import com.tencent.wework.common.list.datalist.celldata.MultiMsgTextCellData
import com.tencent.wework.common.list.datalist.celldata.MultiTextCellData
import com.tencent.wework.common.list.datalist.celldata.MultiTextCenterCellData
import com.tencent.wework.common.list.datalist.celldata.MultiTextPackedCellData
import com.tencent.wework.common.list.datalist.celldata.NoMoreCellData
import com.tencent.wework.common.list.datalist.celldata.PhotoCellData
import com.tencent.wework.common.list.datalist.celldata.PhotoTextCellData
import com.tencent.wework.common.list.datalist.celldata.SwitchCellData
import com.tencent.wework.common.list.datalist.celldata.TabCellData
import com.tencent.wework.common.list.datalist.celldata.TabLayoutCellData
import com.tencent.wework.common.list.datalist.celldata.TextCellData
import com.tencent.wework.common.list.datalist.celldata.TextEditCellData
import com.tencent.wework.common.list.datalist.celldata.TextPhotoImgCellData
import com.tencent.wework.common.list.datalist.celldata.ViewCellData
import com.tencent.wework.common.list.datalist.celldata.WButtonCellData
import com.tencent.wework.common.list.datalist.celldata.WProgressBarCellData
import com.tencent.wework.common.list.datalist.celldata.WProgressRingCellData
import com.tencent.wework.common.list.datalist.empty.EmptyBasicCellData
import com.tencent.wework.common.list.datalist.empty.EmptyCallToActionCellData
import com.tencent.wework.common.utils.getColorRes
import unnamed.CellItem
import unnamed.CellTypeInfo
import unnamed.ColorIds
import unnamed.TextViewConfig

/**
 * Because this is a Kotlin object, its properties are initialized once, top to bottom, the first
 * time any member is accessed. That first access therefore also runs every sample factory called
 * in the list below, not just the one for the type in use.
 */
object CommonCellDataMap {

    @JvmField
    val commonCellTypeList = listOf<CellTypeInfo>(
        //简单文本布局
        CellTypeInfo(
            cellClass = TextCellData::class.java,
            creator = { CommonTextDataCell(it as TextCellData) },
            items = *arrayOf(
                TextCellData(
                    TextViewConfig(
                        text = "text",
                        textSizeSp = 20,
                        textColor = ColorIds.sampleTextColor.getColorRes()
                    )
                )
            )
        ),
        CellTypeInfo(
            cellClass = AlphaTextCellData::class.java,
            creator = { CommonAlphaTextDataCell(it as AlphaTextCellData) },
            items = *arrayOf(
                AlphaTextCellData(
                    TextViewConfig(
                        text = "text",
                        textSizeSp = 20,
                        textColor = ColorIds.sampleTextColor.getColorRes()
                    )
                )
            )
        ),
        //简单输入框布局
        CellTypeInfo(
            cellClass = EditTextCellData::class.java,
            creator = { CommonEditTextCell(it as EditTextCellData) },
            items = *EditTextCellData.createSamples().filterNotNull().toTypedArray()
        ),
        //简单图片布局
        CellTypeInfo(
            cellClass = PhotoCellData::class.java,
            creator = { CommonPhotoCell(it as PhotoCellData) },
            items = *PhotoCellData.createDemos().filterNotNull().toTypedArray()
        ),
        //TabLayout布局
        CellTypeInfo(
            cellClass = TabLayoutCellData::class.java,
            creator = { CommonTabLayoutCell(it as TabLayoutCellData) },
            items = *TabLayoutCellData.createDemos()
        ),
        CellTypeInfo(
            cellClass = TabCellData::class.java,
            creator = { CommonTabDataCell(it as TabCellData) },
            items = *TabCellData.demos()
        ),
        //文本/图片文本布局
        CellTypeInfo(
            cellClass = PhotoTextCellData::class.java,
            creator = { CommonPhotoTextCell(it as PhotoTextCellData) },
            items = *PhotoTextCellData.demos()
        ),
        //文本/图片文本/图片布局
        CellTypeInfo(
            cellClass = TextPhotoImgCellData::class.java,
            creator = { CommonTextPhotoImgCell(it as TextPhotoImgCellData) },
            items = *TextPhotoImgCellData.createDemos()
        ),
        CellTypeInfo(
            cellClass = ConversationCellData::class.java,
            creator = { CommonConversationCell(it as ConversationCellData) },
            items = *ConversationCellData.createSamples()
        ),
        //多行带信息展示布局
        CellTypeInfo(
            cellClass = MultiTextCellData::class.java,
            creator = { CommonMultiTextCell(it as MultiTextCellData) },
            items = *MultiTextCellData.defaults()
        ),
        //多行带信息紧凑展示布局
        CellTypeInfo(
            cellClass = MultiTextPackedCellData::class.java,
            creator = { CommonMultiTextPackedCell(it as MultiTextPackedCellData) },
            items = *MultiTextPackedCellData.defaults()
        ),
        CellTypeInfo(
            cellClass = MultiTextCenterCellData::class.java,
            creator = { CommonMultiTextCenterCell(it as MultiTextCenterCellData) },
            items = *MultiTextCenterCellData.defaults()
        ),
        //多行带信息多消息展示布局
        CellTypeInfo(
            cellClass = MultiMsgTextCellData::class.java,
            creator = { CommonMultiMsgTextCell(it as MultiMsgTextCellData) },
            items = *MultiMsgTextCellData.createDemos().filterNotNull().toTypedArray()
        ),
        //多张图片展示布局
        CellTypeInfo(
            cellClass = ImgPhotoTextImgCellData::class.java,
            creator = { CommonImgPhotoTextImgCell(it as ImgPhotoTextImgCellData) },
            items = *ImgPhotoTextImgCellData.defaults()
        ),
        CellTypeInfo(
            cellClass = MultiButtonCellData::class.java,
            creator = { CommonMultiButtonCell(it as MultiButtonCellData) },
            items = *MultiButtonCellData.demos().filterNotNull().toTypedArray()
        ),
        CellTypeInfo(
            cellClass = AllButtonCellData::class.java,
            creator = { CommonAllButtonCell(it as AllButtonCellData) },
            items = *AllButtonCellData.create()
        ),
        CellTypeInfo(
            cellClass = ButtonCellData::class.java,
            creator = { CommonButtonDataCell(it as ButtonCellData) },
            items = *ButtonCellData.create()
        ),
        CellTypeInfo(
            cellClass = WButtonCellData::class.java,
            creator = { CommonWButtonDataCell(it as WButtonCellData) },
            items = *WButtonCellData.createCells()
        ),
        CellTypeInfo(
            cellClass = DrawableButtonCellData::class.java,
            creator = { CommonImgButtonDataCell(it as DrawableButtonCellData) },
            items = *DrawableButtonCellData.createSamples().filterNotNull().toTypedArray()
        ),
        CellTypeInfo(
            cellClass = CommonThreeTextCellData::class.java,
            creator = { CommonThreeTextCell(it as CommonThreeTextCellData) },
            items = *CommonThreeTextCellData.createSamples()
        ),
        CellTypeInfo(
            cellClass = CommonHorizontalMultiTextCellData::class.java,
            creator = { CommonHorizontalMultiTextCell(it as CommonHorizontalMultiTextCellData) },
            items = *CommonHorizontalMultiTextCellData.defaults()
        ),
        CellTypeInfo(
            cellClass = ViewCellData::class.java,
            creator = { CommonViewDataCell(it as ViewCellData) },
            items = *ViewCellData.createDemos()
        ),
        CellTypeInfo(
            cellClass = FrameLayoutCellData::class.java,
            creator = { CommonFrameLayoutDataCell(it as FrameLayoutCellData) },
            items = *FrameLayoutCellData.createSamples().filterNotNull().toTypedArray()
        ),
        //标准的文本图片布局
        CellTypeInfo(
            cellClass = ImgTextCellData::class.java,
            creator = { CommonImgTextCell(it as ImgTextCellData) },
            items = *ImgTextCellData.createSamples()
        ),
        CellTypeInfo(
            cellClass = CommonItemCellData::class.java,
            creator = { CommonItemDataCell(it as CommonItemCellData) },
            items = *CommonItemCellData.defaults()
        ),
//        Switch
        CellTypeInfo(
            cellClass = SwitchCellData::class.java,
            creator = { SwitchDataCell(it as SwitchCellData) },
            items = *SwitchCellData.createDemos()
        ),
        //垂直分组
        CellTypeInfo(
            cellClass = LinearGroupCellData::class.java,
            creator = { CommonLinearGroupCell(it as LinearGroupCellData) },
            items = *LinearGroupCellData.createSamples()
        ),
        //水平分组
        CellTypeInfo(
            cellClass = GridCellData::class.java,
            creator = { CommonGridCell(it as GridCellData) },
            items = *GridCellData.demos().filterNotNull().toTypedArray()
        ),
        CellTypeInfo(
            cellClass = GridCellMemberData::class.java,
            creator = { CommonImgTextGridMemberCell(it as GridCellMemberData) },
            items = *GridCellMemberData.createSamples()
        ),
        //空白视图
        CellTypeInfo(
            cellClass = FsSpaceCellData::class.java,
            creator = { CommonFsSpaceDataCell(it as FsSpaceCellData) },
            items = *arrayOf(
                FsSpaceCellData.create()
            )
        ),
        //空内容文本视图
        CellTypeInfo(
            cellClass = EmptyBasicCellData::class.java,
            creator = { EmptyBasicCell(it as EmptyBasicCellData) },
            items = *arrayOf(
                EmptyBasicCellData.createWithText("暂无内容")
            )
        ),
        //空信息提示
        CellTypeInfo(
            cellClass = EmptyCallToActionCellData::class.java,
            creator = { EmptyCallToActionCell(it as EmptyCallToActionCellData) },
            items = *arrayOf(
                EmptyCallToActionCellData.createSample()
            )
        ),
        //超级空布局
        CellTypeInfo(
            cellClass = EmptyCellData::class.java,
            creator = { CommonEmptyDataCell(it as EmptyCellData) },
            items = *arrayOf(
                EmptyCellData.createEmpty()
            )
        ),
        //进度条展示样式
        CellTypeInfo(
            cellClass = WProgressBarCellData::class.java,
            creator = { CommonWProgressBarCell(it as WProgressBarCellData) },
            items = *WProgressBarCellData.createCells()
        ),
        //进度值展示样式
        CellTypeInfo(
            cellClass = WProgressRingCellData::class.java,
            creator = { CommonWProgressRingCell(it as WProgressRingCellData) },
            items = *WProgressRingCellData.createCells()
        ),
        CellTypeInfo(
            cellClass = LoadingCellData::class.java,
            creator = { CommonLoadingDataCell(it as LoadingCellData) },
            items = *arrayOf(
                LoadingCellData.create()
            )
        ),
        CellTypeInfo(
            cellClass = NoMoreCellData::class.java,
            creator = { CommonNoMoreDataCell(it as NoMoreCellData) },
            items = *arrayOf(
                NoMoreCellData()
            )
        ),
        //自定义布局
        CellTypeInfo(
            cellClass = CustomViewCellData::class.java,
            creator = { CustomViewDataCell(it as CustomViewCellData) },
            items = *arrayOf(
                CustomViewCellData.create()
            )
        ),
        //自定义工具面板布局
        CellTypeInfo(
            cellClass = AppToolsPanelCellData::class.java,
            creator = { CommonAppToolsPanelCell(it as AppToolsPanelCellData) },
            items = *AppToolsPanelCellData.create()
        ),
        //图片列表布局
        CellTypeInfo(
            cellClass = CommonImageListCellData::class.java,
            creator = { CommonImageListCell(it as CommonImageListCellData) },
            items = *CommonImageListCellData.create()
        ),
        //文本输入输出
        CellTypeInfo(
            cellClass = TextEditCellData::class.java,
            creator = { CommonTextEditCell(it as TextEditCellData) },
            items = *TextEditCellData.createDemos()
        ),
        //评论列表
        CellTypeInfo(
            cellClass = CommonCommentCellData::class.java,
            creator = { CommonCommentCell(it as CommonCommentCellData) },
            items = *CommonCommentCellData.create()
        ),
        CellTypeInfo(
            cellClass = LeftMidRightTextCellData::class.java,
            creator = { LeftMidRightTextDataCell(it as LeftMidRightTextCellData) },
            items = *LeftMidRightTextCellData.defaults()
        ),
        CellTypeInfo(
            cellClass = ImgMidTextCellData::class.java,
            creator = { CommonImgMidTextDataCell(it as ImgMidTextCellData) },
            items = *ImgMidTextCellData.defaults()
        ),
    )

    /**
     * associateBy keys each entry by its cellClass, so lookups match an exact Class only, and
     * subclasses are found by the superclass walk in createCellByMap. If two entries ever shared a
     * cellClass, the later one would win here, while getCellDataList would still show both. This
     * line must stay below commonCellTypeList, because object properties are initialized in
     * declaration order; placed earlier, it would read the list before the list is assigned.
     */
    @JvmField
    val cellTypeMap = commonCellTypeList.associateBy { it.cellClass }

    /**
     * Builds a new flat list in which every registered type contributes one header item followed
     * by all of its samples. The size is therefore the number of entries plus the total number of
     * samples. For example, if the first entry has its single TextCellData sample and the second
     * has three edit samples, the list begins with header, sample, then header plus the three edit
     * samples.
     */
    fun getCellDataList(): List<CellItem> {
        // Mutable accumulator, returned to callers under the read-only List type.
        val result = mutableListOf<CellItem>()

        // Walks the entries in declaration order, so the headers and sample groups appear in the
        // same order as the entries in commonCellTypeList.
        commonCellTypeList.forEach {
            // The header is itself a TextCellData, so it is rendered by CommonTextDataCell through
            // the same registry. It is set apart from the samples by size 12 instead of 20 and by
            // the header color. Its text is the Java simple name of the data class, such as
            // "TextCellData", with no package prefix.
            result.add(
                TextCellData(
                    TextViewConfig(
                        text = it.cellClass.simpleName,
                        textSizeSp = 12,
                        textColor = ColorIds.headerTextColor.getColorRes()
                    )
                )
            )
            // Appends this type's samples right after its header. An entry with no samples would
            // still produce its header, followed directly by the next type's header.
            result.addAll(it.items)
        }

        // The result holds only headers and samples; the creators are not called here, so building
        // a cell for each item is left to createCellByMap or createCell.
        return result
    }

    /**
     * 按数据类及其父类依次查找对应的 cell 创建器，找不到时返回 null
     */
    fun createCellByMap(cellData: CellItem): BaseDataCell<out CellItem>? {
        // The walk starts from the runtime class, not the declared CellItem type. This lets a
        // concrete subclass, or a data class that reuses a parent's layout, reach the right entry.
        var clz: Class<*> = cellData.javaClass
        // Stays null until some class in the chain is found in cellTypeMap; that null is also what
        // keeps the loop going.
        var cellTypeInfo: CellTypeInfo? = null
        // The loop stops at the first hit, so the nearest registered ancestor wins. A subclass
        // with its own entry uses that entry rather than its parent's. Only the superclass chain
        // is searched, not implemented interfaces. The walk also stops on reaching
        // java.lang.Object, which is what Any::class.java denotes, so it never asks for Object's
        // null superclass. For a directly registered class, the body runs exactly once.
        while (cellTypeInfo == null && clz != Any::class.java) {
            // A map miss returns null rather than throwing, which lets the walk move up to the
            // next superclass.
            cellTypeInfo = cellTypeMap[clz]
            // This advances even on the step that found a match, which leaves clz pointing one
            // level above the matched class. That value is never read, because the loop condition
            // checks cellTypeInfo first and exits.
            clz = clz.superclass
        }
        // Null when no class in the chain is registered, or when the matched entry has no creator.
        // The cast inside each creator holds because the instance is the matched class or a
        // subclass of it. Example: a data class extending ButtonCellData with no entry of its own
        // gets a CommonButtonDataCell.
        return cellTypeInfo?.creator?.invoke(cellData)
    }

    /**
     * Delegates with no extra logic, so it gives the same cell for the same data and returns null
     * in the same cases as createCellByMap.
     */
    fun createCell(cellData: CellItem): BaseDataCell<out CellItem>? = createCellByMap(cellData)
}
