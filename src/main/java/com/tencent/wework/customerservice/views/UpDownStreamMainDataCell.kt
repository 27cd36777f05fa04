/*
 * List cell for an up/down stream entry, showing an icon, title, subtitle and an optional
 * join/status area. createItemView inflates the row and picks the icon style once.
 * onBindViewHolder reads data.mainData.item, keeps its listener and chainId for the click
 * handlers, and sets the divider from the preceding cell. For expanded items it renders the status
 * through updateStatus, which works on the attached viewHolder rather than the holder passed to
 * bind. StreamItem carries the per-item state, and STATUS holds its codes.
 */
package com.tencent.wework.customerservice.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.cell.CommonImgPhotoTextImgCell
import com.tencent.wework.common.list.datalist.cell.CommonTextDataCell
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.customerservice.model.UpDownStreamMainCellData
import unnamed.DrawableRes7
import unnamed.IdRes6
import unnamed.ItemViewHolder2
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.getPreCell

class UpDownStreamMainDataCell constructor(_data: UpDownStreamMainCellData) : BaseDataCell<UpDownStreamMainCellData>(_data) {
  /**
   * Copied from the bound item; both click handlers call through this field.
   */
  private var listener: StreamActionListener? = null

  /**
   * chainId of the most recently bound item; the row click reads it at click time.
   */
  private var chainId: Long = 0

  override fun createItemView(parent: ViewGroup): View {
    val itemView = LayoutInflater.from(parent.context).inflate(ResourceIds13.up_down_stream_main_cell, parent, false)
    val imgIcon = itemView.findViewById<PhotoImageView>(IdRes6.stream_icon)
    // Chosen at view creation, so a style change only shows on newly created rows.
    val iconId = if (WwUtil.isAlternateIconStyle()) DrawableRes7.stream_icon_alternate else DrawableRes7.stream_icon_default
    imgIcon.setImageResource(iconId)
    return itemView
  }

  override fun onBindViewHolder(_viewHolder: ItemViewHolder2) {
    val itemView = _viewHolder.itemView;

    // If mainData or item is null, nothing is bound and the views keep their previous content.
    val item = data.mainData?.item

    if (item != null) {
      listener = item.listener

      data.mainData?.department
      chainId = item.chainId

      val line = itemView.findViewById<View>(IdRes6.created_item_divider)
      // The divider is hidden only when the previous cell is a CommonImgPhotoTextImgCell or a
      // CommonTextDataCell.
      line.visibility = if ((getPreCell(this) !is CommonImgPhotoTextImgCell) && (getPreCell(this) !is CommonTextDataCell)) {
        View.VISIBLE
      } else {
        View.GONE
      }

      val mainItem = itemView.findViewById<ConstraintLayout>(IdRes6.main_item_container)

      mainItem.setOnClickListener {
        listener?.onItemClick(itemView, chainId)
      }

      val itemTitle = itemView.findViewById<ConfigurableTextView>(IdRes6.main_title)
      itemTitle.text = item.title

      val itemContent = itemView.findViewById<ConfigurableTextView>(IdRes6.sub_title)
      itemContent.text = item.subTitle

      item.enabled
      // Collapsed items hide both status containers. Expanded items let updateStatus pick one.
      if (item.expanded) {
        updateStatus(item.status)

        val joinItem = itemView.findViewById<ConstraintLayout>(IdRes6.status_container)
        // The listener runs before the text is set, so any statusText change the listener makes is
        // displayed.
        joinItem.setOnClickListener {
          listener?.onJoinClick(itemView, item.chainId)
          val statusText = itemView.findViewById<ConfigurableTextView>(IdRes6.stream_status_text)
          statusText.text = item.statusText
        }
      } else {
        itemView.findViewById<ConstraintLayout>(IdRes6.stream_blue_icon_container).visibility = View.GONE
        itemView.findViewById<ConstraintLayout>(IdRes6.status_container).visibility = View.GONE
      }
    }
  }

  fun updateStatus(status: Int) {
    // Returns with no change while no holder is attached.
    val holder = viewHolder ?: return
    val itemView = holder.itemView

    val statusView = itemView.findViewById<ConstraintLayout>(IdRes6.status_container)
    val statusViewBlue = itemView.findViewById<ConstraintLayout>(IdRes6.stream_blue_icon_container)

    // Exactly one of the two containers is shown for codes 1 to 3. Any other code leaves both as
    // they are.
    when (status) {
      STATUS.NOT_START -> {
        val statusText = holder.getView<TextView>(IdRes6.stream_status_text)
        statusText.text = WwUtil.getString(StringRes8.stream_join)
        statusView.visibility = View.VISIBLE
        statusViewBlue.visibility = View.GONE
      }

      // Only the JOINED branch calls onStatusApplied.
      STATUS.JOINED -> {
        val action = holder.getView<TextView>(IdRes6.stream_blue_status_text)
        action.text = WwUtil.getString(StringRes8.stream_status_joined)
        statusView.visibility = View.GONE
        statusViewBlue.visibility = View.VISIBLE
        onStatusApplied()// 状态应用完成
      }

      STATUS.OPERATING -> {
        val action = holder.getView<TextView>(IdRes6.stream_blue_status_text)
        action.text = WwUtil.getString(StringRes8.stream_status_operating)
        statusView.visibility = View.GONE
        statusViewBlue.visibility = View.VISIBLE
      }
    }
  }

  /**
   * Empty hook, reached only after a JOINED status is applied.
   */
  fun onStatusApplied() {

  }

  interface StreamActionListener {
    fun onItemClick(itemView: View, chainId: Long)

    fun onJoinClick(itemView: View, chainId: Long)
  }

  /**
   * New items start collapsed, disabled and NOT_START, with the join text as statusText. subTitle
   * is nullable, though the constructor takes a non-null value.
   */
  class StreamItem(_title: String, _subTitle: String, _chainId: Long,) {
    val title: String = _title
    val subTitle: String? = _subTitle
    var expanded: Boolean = false
    var statusText: String = WwUtil.getString(StringRes8.stream_join)
    var status: Int = STATUS.NOT_START
    var enabled: Boolean = false
    var listener: StreamActionListener? = null
    val chainId: Long = _chainId
  }

  /**
   * The codes updateStatus switches on; StreamItem.status defaults to NOT_START.
   */
  object STATUS {
    const val NOT_START: Int = 1

    const val JOINED: Int = 2

    const val OPERATING: Int = 3
  }
}
