/*
 * Shows one conversation row: it inflates a fixed layout, binds a photo and six text views, and
 * then moves layout anchors based on the pinned, unread and muted flags. createItemView only
 * inflates the layout. onBindViewHolder does all the work for each data item and looks every view
 * up by id on each bind. The flags change only ConstraintLayout constraints, never the content.
 * That is why isDataEquals can ignore them.
 */
package com.tencent.wework.common.list.datalist.cell

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.celldata.ConversationCellData
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.MultiPhotoImageView2
import com.tencent.wework.common.views.EllipsizeHLinearLayout
import unnamed.IdRes
import unnamed.ItemViewHolder
import unnamed.LayoutIds
import unnamed.observeDataDefault

/**
 * A cell built from a single ConversationCellData, which stays reachable as data for later binds
 * and comparisons.
 */
class CommonConversationCell @JvmOverloads constructor(
    data: ConversationCellData,
) : BaseDataCell<ConversationCellData>(data) {

    override fun createItemView(parent: ViewGroup): View {
        return inflateView(LayoutIds.common_conversation_cell, parent)
    }

    /**
     * Only the photo URL list and the text of the six text fields are compared, so a change in
     * pinned, unread or muted alone counts as equal. Any other type is never equal.
     */
    override fun isDataEquals(b: Any?): Boolean {
        return if (b is ConversationCellData) {
            data.imageSpec?.photoUrlList == b.imageSpec?.photoUrlList
                    && data.midText1?.text == b.midText1?.text
                    && data.midText2?.text == b.midText2?.text
                    && data.midText3?.text == b.midText3?.text
                    && data.rightText1?.text == b.rightText1?.text
                    && data.rightText2?.text == b.rightText2?.text
                    && data.rightText3?.text == b.rightText3?.text
        } else {
            false
        }
    }

    override fun onBindViewHolder(viewHolder: ItemViewHolder) {
        viewHolder.itemView.apply {
            val photoImg = findViewById<MultiPhotoImageView2>(IdRes.photoImg)
            // Each view is handed its data piece together with this cell through
            // observeDataDefault.
            photoImg.observeDataDefault(data.imageSpec, this@CommonConversationCell)

            val mid1Txt = findViewById<ConfigurableTextView>(IdRes.mid1Txt)
            mid1Txt.observeDataDefault(data.midText1, this@CommonConversationCell)

            val mid2Txt = findViewById<ConfigurableTextView>(IdRes.mid2Txt)
            mid2Txt.observeDataDefault(data.midText2, this@CommonConversationCell)

            val mid3Txt = findViewById<ConfigurableTextView>(IdRes.mid3Txt)
            mid3Txt.observeDataDefault(data.midText3, this@CommonConversationCell)

            val label = findViewById<ConfigurableTextView>(IdRes.label)
            // The view with id label shows rightText1, so each right view is one step behind its
            // data field: right1Txt shows rightText2 and right2Txt shows rightText3.
            label.observeDataDefault(data.rightText1, this@CommonConversationCell)

            val right1Txt = findViewById<ConfigurableTextView>(IdRes.right1Txt)
            right1Txt.observeDataDefault(data.rightText2, this@CommonConversationCell)

            val right2Txt = findViewById<ConfigurableTextView>(IdRes.right2Txt)
            right2Txt.observeDataDefault(data.rightText3, this@CommonConversationCell)

            // Both branches write bottomToBottom, so a value set by an earlier bind of the same
            // view cannot carry over to a row with other flags.
            if (data.pinned) {
                // The cast requires the photo's parent to be a ConstraintLayout; any other parent
                // makes it throw.
                val params = photoImg.layoutParams as ConstraintLayout.LayoutParams
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                // Assigning the params back is what makes the view lay out again with the changed
                // constraint.
                photoImg.layoutParams = params
            } else {
                val params = photoImg.layoutParams as ConstraintLayout.LayoutParams
                params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                photoImg.layoutParams = params
            }

            val mid1LayoutId = IdRes.mid1_layout
            findViewById<EllipsizeHLinearLayout>(mid1LayoutId).apply {
                (this.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Unread takes precedence over pinned: an unread row is centred between parent
                    // top and bottom whatever pinned says.
                    if (data.unread) {
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    } else {
                        // Without unread, a pinned row aligns the middle block with the parent
                        // top, and any other row aligns it with the top of the photo. For example,
                        // unread false and pinned false gives topToTop equal to IdRes.photoImg.
                        topToTop = if (data.pinned) ConstraintLayout.LayoutParams.PARENT_ID else
                            IdRes.photoImg
                        bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    }
                }.let {
                    layoutParams = it
                }
            }

            right1Txt.apply {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Muted centres right1Txt in the parent with bias 0.5 and drops its link to
                    // right2Txt. Otherwise it starts at the top of the first middle block, ends
                    // above right2Txt, and a bias of 0 pins it to the top of that span.
                    if (data.muted) {
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToTop = ConstraintLayout.LayoutParams.UNSET
                        verticalBias = 0.5f
                    } else {
                        topToTop = mid1LayoutId
                        bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                        bottomToTop = IdRes.right2Txt
                        verticalBias = 0f
                    }
                }.let { params ->
                    layoutParams = params
                }
            }
        }
    }
}
