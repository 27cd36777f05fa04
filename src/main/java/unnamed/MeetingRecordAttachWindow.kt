package unnamed

import android.app.Activity
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import com.tencent.wework.common.list.datalist.celldata.ImgMidTextCellData
import com.tencent.wework.common.list.datalist.celldata.ImgPhotoTextImgCellData
import com.tencent.wework.common.list.datalist.celldata.ViewCellData
import com.tencent.wework.common.list.datalist.data.setCellPadding
import com.tencent.wework.common.list.datalist.window.LocalDataListBottomWindow
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.utils.getColorRes
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.meeting.tencent_meeting.util.MeetingImportDocUtil

class MeetingRecordAttachWindow(
    activity: Activity,
    val recordItem: TencentMeetingProtocol.TmMeetingRecordItem?,
    val callback: ((WwOpenapi.RichTextMsgAttach) -> Unit)?,
) : LocalDataListBottomWindow(activity) {
    override fun createItems(): MutableList<ListItem5> {
        val result = ArrayList<ListItem5>()
        //image mid text
        val cell = ImgMidTextCellData(
            "ImgMidTextCellData",
            ImageCellStyle(
                image = DrawableRes12.closeIcon,
                padding = Rect(14.dpToPx(), 0, 0, 0),
                ownerClick = View.OnClickListener { this@MeetingRecordAttachWindow.dismissWindow() }),
            TextViewConfig(
                text = StringRes12.attachWindowTitle.getStringRes(),
                textColor = ColorIds.primaryText.getColorRes(),
                gravity = Gravity.CENTER,
            )).apply {
            setNoDivider()
        }
        result.add(cell)
        val attachs =
            WwOpenapi.RichTextMsgAttachList.parseFrom(this.recordItem?.attach)?.attach
        result.addAll(this.buildAttachCells(attachs))

        result.add(ViewCellData(ViewConfigData<View>(height = 41.dpToPx())))
        return result
    }

    fun buildAttachCells(attachs: Array<WwOpenapi.RichTextMsgAttach>?): List<ListItem5> {
        val result = ArrayList<ListItem5>()
        attachs?.let {
            val acceptAttachs = attachs.filter {
                MeetingImportDocUtil.isImportableAttach(it)
            }

            //加载列表
            for ((i, attach) in acceptAttachs.withIndex()) {
                val fileName = MeetingImportDocUtil.getAttachFileName(attach)
                val cell = ImgPhotoTextImgCellData("ImgPhotoTextImgCellData$i",
                    image = AvatarCell(
                        resId = FavoriteManager.get()
                            .getPopFileTypeImageResource(
                                fileName
                            ),
                        imageClickBg = DrawableRes3.attachIconClickBg,
                        width = 40.dpToPx(),
                        height = 40.dpToPx()
                    ),
                    title = TextViewConfig(
                        text = fileName,
                        textColor = ColorIds.primaryText.getColorRes(),
                        gravity = Gravity.CENTER,
                    )
                ).apply {
                    cellConfig.setDivider(
                        DividerItemDecoration3.create(
                            68.dpToPx(),
                            16.dpToPx(),
                            WwUtil.getColor(ColorRes14.dividerColor)
                        )
                    )
                    setCellPadding(Rect(0, WwUtil.dip2px(10f), 0, WwUtil.dip2px(10f)))
                    setCellClickListener(AttachClickListener(attach, this@MeetingRecordAttachWindow, result))
                }
                result.add(cell)
            }
        }
        return result
    }

    class AttachClickListener(
        private val attach: WwOpenapi.RichTextMsgAttach,
        private val window: MeetingRecordAttachWindow,
        private val list: List<ListItem5>,
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            window.callback?.invoke(attach)
            window.dismissWindow()
        }

    }
}
