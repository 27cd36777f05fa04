/*
 * Describes the data behind one conversation list cell: an avatar binder, three middle and three
 * right text slots, and pinned, unread and muted flags. All of these are mutable properties on a
 * BaseCellData keyed by a data id. Each instance sets a spacing divider on its owner while it is
 * being constructed, so the divider is in place before any caller uses the cell. The unread and
 * muted defaults are worked out once from the constructor arguments. The companion builds nine
 * sample cells that share one avatar list and differ in which text slots and flags they fill.
 */
package com.tencent.wework.common.list.datalist.celldata

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import com.tencent.wework.common.list.datalist.data.BaseCellData
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.utils.getColorRes
import unnamed.ColorIds
import unnamed.Dividers
import unnamed.DrawableRes3
import unnamed.MultiPhotoAvatarBinder
import unnamed.TextViewConfig
import unnamed.ToastUtil2

/**
 * Each of the seven content slots is nullable and defaults to null, so callers fill only the ones
 * a cell shows. The flag defaults are evaluated in parameter order from arguments already given:
 * unread is true when no midText2 is passed, and muted is true when no rightText3 is passed.
 * Neither flag follows later changes to those properties. For example, sample 2 passes midText2
 * but not rightText3, so unread is false and muted is true. Pinned stays true unless false is
 * passed, which no sample does.
 */
class ConversationCellData(
    dataId: String,
    var imageSpec: MultiPhotoAvatarBinder? = null,
    var midText1: TextViewConfig? = null,
    var midText2: TextViewConfig? = null,
    var midText3: TextViewConfig? = null,
    var rightText1: TextViewConfig? = null,
    var rightText2: TextViewConfig? = null,
    var rightText3: TextViewConfig? = null,
    var pinned: Boolean = true,
    var unread: Boolean = midText2 == null,
    var muted: Boolean = rightText3 == null,
    ) : BaseCellData(dataId) {
    init {
        // Spacing divider built from 64dp and 16dp, converted to pixels by dpToPx when the cell is
        // constructed. This runs for every cell, including each sample below.
        this.owner.setDivider(Dividers.createSpacing(64.dpToPx(), 16.dpToPx()))
    }

    companion object SampleFactory {
        /**
         * Builds fresh cells on each call. Every cell passes through the init block here, and each
         * colour and drawable is resolved through getColorRes or WwUtil.getDrawable at call time.
         */
        fun createSamples(): Array<BaseCellData> {
            // Eight avatar entries: six URLs followed by two empty strings. Samples 1 and 4 to 9
            // pass this whole list, while samples 2 and 3 pass the slices made below.
            val avatars = arrayListOf(
                "http://images.example/avatar/1/0",
                "http://images.example/avatar/2/0",
                "http://images.example/avatar/3/0",
                "http://images.example/avatar/4/0",
                "http://images.example/avatar/5/0",
                "https://images.example/head/6/0", "", ""
            )
            // Keeps indices 0 to 2, giving three URLs for sample 2. filterIndexed returns a new
            // list and leaves avatars unchanged.
            val listAvatars1 = avatars.filterIndexed { index, s ->
                index < 3
            }
            // Keeps indices 3 to 7, the other five entries: the fourth to sixth URLs and both
            // empty strings, used by sample 3. Together the two slices cover each index exactly
            // once.
            val listAvatars2 = avatars.filterIndexed { index, s ->
                index >= 3
            }

            // The samples are ids 1 to 9, all with conversation type 1 and the same default avatar
            // resource. Only sample 1 attaches click listeners, and it fills just midText1.
            // Samples 2 to 6 add midText2 and vary rightText2 and rightText3. Samples 7 and 8 add
            // midText3, rightText1 and rightText2, and differ only in the explicit pinned
            // argument. Sample 9 pairs an overlong title with two label-styled right texts whose
            // padding (5 by 2dp against 10 by 6dp) and corner radius (16dp against 32dp) differ.
            return arrayOf(
                ConversationCellData(
                    "1",
                    MultiPhotoAvatarBinder(
                        photoUrlList = avatars,
                        defaultResId = DrawableRes3.defaultAvatar,
                        conversationType = 1,
                        onClickListener = View.OnClickListener {
                            // Avatar click handler for sample 1; it shows a fixed toast message.
                            ToastUtil2.show("点击头像")
                        }
                    ),
                    midText1 = TextViewConfig(
                        "MidText1",
                        20,
                        onClickListener = View.OnClickListener {
                            // Click handler on sample 1's midText1. It is separate from the avatar
                            // listener, so the two taps show different toasts.
                            ToastUtil2.show(" 点击文本")
                        }
                    ),
                ),
                ConversationCellData(
                    "2",
                    MultiPhotoAvatarBinder(
                        photoUrlList = listAvatars1,
                        defaultResId = DrawableRes3.defaultAvatar,
                        conversationType = 1
                    ),
                    midText1 = TextViewConfig("MidText1", 16),
                    midText2 = TextViewConfig(
                        "MidText2",
                        12,
                        textColor = getColorRes(ColorIds.secondaryText)
                    )
                ),
                ConversationCellData(
                    "3",
                    MultiPhotoAvatarBinder(
                        photoUrlList = listAvatars2,
                        defaultResId = DrawableRes3.defaultAvatar,
                        conversationType = 1
                    ),
                    midText1 = TextViewConfig("MidText1", 16),
                    midText2 = TextViewConfig(
                        "MidText2",
                        12,
                        textColor = getColorRes(ColorIds.secondaryText)
                    ),
                    rightText2 = TextViewConfig(
                        text = "RightText1",
                        textSizeSp = 12,
                        textColor = getColorRes(ColorIds.secondaryText)
                    )
                ),
                ConversationCellData(
                    "4",
                    MultiPhotoAvatarBinder(
                        photoUrlList = avatars,
                        defaultResId = DrawableRes3.defaultAvatar,
                        conversationType = 1
                    ),
                    midText1 = TextViewConfig("MidText1", 16),
                    midText2 = TextViewConfig(
                        "MidText2",
                        12,
                        textColor = getColorRes(ColorIds.secondaryText)
                    ),
                    rightText2 = TextViewConfig(
                        text = "RightText1",
                        textSizeSp = 12,
                        textColor = getColorRes(ColorIds.secondaryText)
                    ),
                    muted = false
                ),
                ConversationCellData(
                    "5",
                    MultiPhotoAvatarBinder(
                        photoUrlList = avatars,
                        defaultResId = DrawableRes3.defaultAvatar,
                        conversationType = 1
                    ),
                    midText1 = TextViewConfig("MidText1", 16),
                    midText2 = TextViewConfig(
                        "MidText2",
                        12,
                        textColor = getColorRes(ColorIds.secondaryText)
                    ),
                    rightText3 = TextViewConfig(
                        text = "RightText2",
                        textSizeSp = 12,
                        textColor = getColorRes(ColorIds.secondaryText)
                    )
                ),
                ConversationCellData(
                    "6",
                    MultiPhotoAvatarBinder(
                        photoUrlList = avatars,
                        defaultResId = DrawableRes3.defaultAvatar,
                        conversationType = 1
                    ),
                    midText1 = TextViewConfig("MidText1", 16),
                    midText2 = TextViewConfig(
                        "MidText2",
                        12,
                        textColor = getColorRes(ColorIds.secondaryText)
                    ),
                    rightText2 = TextViewConfig(
                        text = "RightText1",
                        textSizeSp = 12,
                        textColor = getColorRes(ColorIds.secondaryText)
                    ),
                    rightText3 = TextViewConfig(
                        text = "RightText2",
                        textSizeSp = 12,
                        textColor = getColorRes(ColorIds.secondaryText)
                    )
                ),
                ConversationCellData(
                    "7",
                    MultiPhotoAvatarBinder(
                        photoUrlList = avatars,
                        defaultResId = DrawableRes3.defaultAvatar,
                        conversationType = 1
                    ),
                    midText1 = TextViewConfig("MidText1", 16),
                    midText2 = TextViewConfig(
                        "MidText2",
                        12,
                        textColor = getColorRes(ColorIds.secondaryText)
                    ),
                    midText3 = TextViewConfig(
                        "MidText3",
                        12,
                        textColor = getColorRes(ColorIds.secondaryText)
                    ),
                    rightText1 = TextViewConfig(
                        "RightText1",
                        12,
                        textColor = getColorRes(ColorIds.secondaryText)
                    ),
                    rightText2 = TextViewConfig(
                        "RightText2",
                        12,
                        textColor = getColorRes(ColorIds.secondaryText)
                    )
                ),
                ConversationCellData(
                    "8",
                    MultiPhotoAvatarBinder(
                        photoUrlList = avatars,
                        defaultResId = DrawableRes3.defaultAvatar,
                        conversationType = 1
                    ),
                    midText1 = TextViewConfig("MidText1", 16),
                    midText2 = TextViewConfig(
                        "MidText2",
                        12,
                        textColor = getColorRes(ColorIds.secondaryText)
                    ),
                    midText3 = TextViewConfig(
                        "MidText3",
                        12,
                        textColor = getColorRes(ColorIds.secondaryText)
                    ),
                    rightText1 = TextViewConfig(
                        "RightText1",
                        12,
                        textColor = getColorRes(ColorIds.secondaryText)
                    ),
                    rightText2 = TextViewConfig(
                        "RightText2",
                        12,
                        textColor = getColorRes(ColorIds.secondaryText)
                    ),
                    pinned = true
                ),
                ConversationCellData(
                    "9",
                    MultiPhotoAvatarBinder(
                        photoUrlList = avatars,
                        defaultResId = DrawableRes3.defaultAvatar,
                        conversationType = 1
                    ),
                    midText1 = TextViewConfig(
                        "超长标题的title测试\uD83D\uDE04超长标题的title测试超长标题的title测试超长标题的title测试",
                        16
                    ),
                    midText2 = TextViewConfig(
                        "MidText2",
                        12,
                        textColor = getColorRes(ColorIds.secondaryText)
                    ),
                    rightText1 = TextViewConfig(
                        "label",
                        9,
                        textColor = getColorRes(ColorIds.labelText),
                        gravity = Gravity.CENTER,
                        padding = Rect(5.dpToPx(), 2.dpToPx(), 5.dpToPx(), 2.dpToPx()),
                        backgroundDrawable = WwUtil.getDrawable(DrawableRes3.labelBackground),
                        cornerRadius = 16.dpToPx()
                    ),
                    rightText2 = TextViewConfig(
                        "RightText1",
                        12,
                        textColor = getColorRes(ColorIds.labelText),
                        gravity = Gravity.CENTER,
                        padding = Rect(10.dpToPx(), 6.dpToPx(), 10.dpToPx(), 6.dpToPx()),
                        backgroundDrawable = WwUtil.getDrawable(DrawableRes3.labelBackground),
                        cornerRadius = 32.dpToPx()
                    ),
                    pinned = true,
                    muted = true
                ),
            )
        }

    }

}
