/*
 * Describes a comment row as optional parts (avatar, name, time, content, count and a second
 * avatar), each left null when absent, with the cell id taken from dataId. The create factory
 * returns one sample comment filled with drawable resources and fixed texts.
 */
package com.tencent.wework.common.list.datalist.celldata

import com.tencent.wework.common.list.datalist.data.BaseCellData
import unnamed.AvatarCell
import unnamed.DrawableRes
import unnamed.TextViewConfig

/**
 * 通用评论
 * @property avatar AvatarCell
 * @property nameText TextViewConfig
 * @property timeText TextViewConfig
 * @property contentText TextViewConfig
 * @property countText TextViewConfig
 * @property secondAvatar AvatarCell
 */
class CommonCommentCellData(
    dataId: String,
    var avatar: AvatarCell? = null,
    var nameText: TextViewConfig? = null,
    var timeText: TextViewConfig? = null,
    var contentText: TextViewConfig? = null,
    var countText: TextViewConfig? = null,
    var secondAvatar: AvatarCell? = null,
    payload: ByteArray? = null,
    extPayload: ByteArray? = null,
    sequence: Long = 0L,
) : BaseCellData(dataId) {
    companion object {
        fun create(): Array<BaseCellData> {
            // The sample sets every optional view part; its first avatar uses
            // DrawableRes.avatarPlaceholder and its second uses DrawableRes.commentIcon.
            return arrayOf(
                CommonCommentCellData(
                    dataId = "1",
                    avatar = AvatarCell(
                        resId = DrawableRes.avatarPlaceholder,
                    ),
                    nameText = TextViewConfig("用户名"),
                    timeText = TextViewConfig("1分钟前"),
                    contentText = TextViewConfig("这是评论内容"),
                    countText = TextViewConfig("6"),
                    secondAvatar = AvatarCell(
                        resId = DrawableRes.commentIcon,
                    ),
                )
            )
        }
    }
}
