/*
 * Renders one mail-list row with sender, subject, abstract, time, an unread dot, a count badge,
 * attachment and star icons, and a row of tag chips. setItemData binds a MailListItemData into the
 * inflated child views. It must run first, because setChecked, toggle and both mode switches
 * dereference the stored item with !!. The edit and normal mode switches change the checkbox,
 * indent, height and background, while selection lives in checked. Keyword highlighting reads
 * keywords and highlightMode, which are shared on MailPluginWeworkMailItemView.
 */
package com.tencent.qqmail.maillist.view

import android.content.Context
import android.graphics.Bitmap
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import com.tencent.qqmail.model.qmdomain.Mail
import com.tencent.wework.common.utils.WwUtil
import java.util.Locale
import unnamed.ColorIds
import unnamed.DimenIds
import unnamed.LayoutIds
import unnamed.MailItemMetrics
import unnamed.MailListItemBinder
import unnamed.MailListSelectable
import unnamed.ResourceIds
import unnamed.StringResourceIds
import unnamed.ViewIds
import unnamed.ViewIndentHelper

class MailPluginWeworkMailItemTagView(context: Context)
  : LinearLayout(context), MailListSelectable, MailListItemBinder {

  private var inEditMode = false

  private var checked = false

  private var sticky = false

  private var itemData: MailListItemView.MailListItemData? = null

  private val useFixedPadding: Boolean = true

  /**
   * Padding captured once in init, ordered left, top, right, bottom; only the left value feeds
   * updateItemHeight.
   */
  private val padding: IntArray

  /**
   * Pixel height recomputed by updateItemHeight whenever the row switches mode.
   */
  private var itemHeight = 0

  private var metrics: MailItemMetrics

  init {
    inflate(context, LayoutIds.mailPluginWeworkMailItemTag, this)
    metrics = MailItemMetrics(resources)
    // Read right after inflate, so it holds the padding at construction time; later padding
    // changes do not update it.
    padding = intArrayOf(paddingLeft, paddingTop, paddingRight, paddingBottom)
  }

  /**
   * 头像图片
   * @param paramBitmap Bitmap
   */
  override fun setImage(paramBitmap: Bitmap?) {
    // A null bitmap leaves whatever avatar is already shown.
    if (paramBitmap != null) {
      findViewById<ImageView>(ViewIds.avatar).setImageBitmap(paramBitmap)
    }
  }

  /**
   * Shows the total as a plain number (5 becomes "5") with the count-badge background and text
   * color.
   */
  fun showMailCount(count: Int, view: TextView) {
    view.visibility = View.VISIBLE
    view.text = count.toString()
    view.background = WwUtil.getDrawable(ResourceIds.mailCountBackground)
    view.setTextColor(WwUtil.getColor(ColorIds.mailCountText))
  }

  fun showUnreadCount(count: Int, view: TextView) {
    view.visibility = View.VISIBLE
    // The unread string resource is a format pattern that receives the count as its only argument.
    view.text = String.format(WwUtil.getString(StringResourceIds.mailListUnreadText), count)
    view.background = WwUtil.getDrawable(ResourceIds.unreadCountBackground)
    view.setTextColor(WwUtil.getColor(ColorIds.unreadCountText))
  }

  /**
   * 根据是否处于编辑模式计算item高度
   */
  fun updateItemHeight() {
    // Edit mode sums the edit offset, checkbox width plus spacing, and avatar width plus spacing.
    // Normal mode starts from the base dimension plus left padding, then adds avatar width plus
    // spacing.
    if (this.useFixedPadding && isInEditMode()) {
      itemHeight = metrics.editModeOffset()
      itemHeight += metrics.checkBoxWidth() + metrics.itemSpacing()
      itemHeight += metrics.avatarWidth() + metrics.itemSpacing()
    } else if (this.useFixedPadding) {
      itemHeight = resources.getDimensionPixelSize(DimenIds.itemBaseHeight) + padding[0]
      itemHeight += metrics.avatarWidth() + metrics.itemSpacing()
    } else {
      if (isInEditMode()) {
        itemHeight = metrics.editModeOffset()
        itemHeight += metrics.checkBoxWidth() + metrics.itemSpacing()
      } else {
        itemHeight = resources.getDimensionPixelSize(DimenIds.itemBaseHeight) + padding[0]
      }
    }
  }

  /**
   * 是否处于可编辑模式（邮件列表管理） 默认否
   * @return Boolean
   */
  fun getInEditMode(): Boolean {
    return inEditMode
  }

  /**
   * 邮件数据模型
   * @return MailListItemData?
   */
  override fun getItemData(): MailListItemView.MailListItemData? {
    return itemData
  }

  /**
   * 是否选中（邮件列表管理）默认否
   * @return Boolean
   */
  override fun isChecked(): Boolean {
    return checked
  }

  /**
   * 是否处于可编辑模式（邮件列表管理） 默认否
   * @return Boolean
   */
  override fun isInEditMode(): Boolean {
    return inEditMode
  }

  /**
   * 是否选中（邮件列表管理）默认否
   * @param checked Boolean
   */
  override fun setChecked(checked: Boolean) {
    val checkBox = findViewById<View>(ViewIds.checkBox)
    // Requires setItemData to have run. A disabled item gets the disabled checkbox drawable and
    // returns before checked is touched, so its selection never changes.
    val config = itemData!!.isDisabled
    if (config) {
      checkBox.background = WwUtil.getDrawable(ResourceIds.checkBoxDisabled)
      return
    }
    checkBox.background = WwUtil.getDrawable(ResourceIds.checkBoxNormal)

    // The normal drawable is set on every call for enabled items; the checked drawable replaces it
    // only when the state flips to true.
    if (this.checked != checked) {
      this.checked = checked
      invalidate()
      val checkBox = findViewById<View>(ViewIds.checkBox)
      if (checked) {
        checkBox.background = WwUtil.getDrawable(ResourceIds.checkBoxChecked)
      }
    }
  }

  /**
   * 切换编辑模式
   * @param inEditMode Boolean
   */
  fun setInEditMode(inEditMode: Boolean) {
    this.inEditMode = inEditMode
  }

  /**
   * 邮件数据模型
   * @param mail MailListItemData
   */
  override fun setItemData(mail: MailListItemView.MailListItemData) {
    itemData = mail
    val senderNameView = findViewById<TextView>(ViewIds.senderNameView)
    // Sender, subject and abstract are highlighted only when the shared highlightMode is 4 or 7;
    // otherwise the raw text is shown.
    if (MailPluginWeworkMailItemView.highlightMode == 4 || MailPluginWeworkMailItemView.highlightMode == 7) {
      senderNameView.text = highlightKeywords(mail.nickName)
    } else {
      senderNameView.text = mail.nickName
    }

    // Any non-zero unreadFlag shows the dot.
    val hasUnread = mail.unreadFlag != 0
    val unreadVisibility = if (hasUnread) View.VISIBLE else View.GONE
    findViewById<View>(ViewIds.unreadDotView).visibility = unreadVisibility

    findViewById<TextView>(ViewIds.timeLabel).text = mail.timeText

    val subjectLabel = findViewById<TextView>(ViewIds.subjectLabel)
    if (MailPluginWeworkMailItemView.highlightMode == 4 || MailPluginWeworkMailItemView.highlightMode == 7) {
      subjectLabel.text = highlightKeywords(mail.subjectTitle)
    } else {
      subjectLabel.text = mail.subjectTitle
    }

    // Kept for setItemToNormalMode, which picks the sticky indent from it.
    sticky = mail.isSticky

    val mailCountLabel = findViewById<TextView>(ViewIds.mailCountLabel)

    // Disabled items show only a positive unread count. Conversations prefer the unread count,
    // then the total mail count. Every other item hides the badge, so a conversation with 0 unread
    // and mailCount 5 shows 5.
    if (mail.isDisabled) {
      if (mail.unreadMailCount > 0) {
        showUnreadCount(mail.unreadMailCount, mailCountLabel)
      } else {
        mailCountLabel.visibility = View.GONE
      }
    } else if (mail.isConversation) {
      if (mail.unreadMailCount > 0) {
        showUnreadCount(mail.unreadMailCount, mailCountLabel)
      } else if (mail.mailCount > 0) {
        showMailCount(mail.mailCount, mailCountLabel)
      } else {
        mailCountLabel.visibility = View.GONE
      }
    } else {
      mailCountLabel.visibility = View.GONE
    }

    findViewById<ImageView>(ViewIds.attachment).also {
      it.visibility = if (mail.hasAttachment) View.VISIBLE else View.GONE
    }

    val newMsgNum = findViewById<TextView>(ViewIds.mailContent)
    if (MailPluginWeworkMailItemView.highlightMode == 4 || MailPluginWeworkMailItemView.highlightMode == 7) {
      newMsgNum.text = highlightKeywords(mail.abstractText)
    } else {
      newMsgNum.text = mail.abstractText
    }
    findViewById<ImageView>(ViewIds.star).also {
      it.visibility = if (mail.isStarred) View.VISIBLE else View.GONE
    }

    // 标签
    val tagContainer = findViewById<LinearLayout>(ViewIds.tagContainer)
    // Cleared first so that rebinding the same view does not append to tags left from the previous
    // call.
    tagContainer.removeAllViews()
    tagContainer.visibility = if (mail.tags.size > 0) View.VISIBLE else View.GONE

    mail.tags.forEachIndexed { index, it ->
      val tv = TextView(context)
      val layoutParams = ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT,
          WwUtil.dpToPx(22f))
      tv.background = context.getDrawable(ResourceIds.tagBackground)
      tv.layoutParams = layoutParams
      tv.gravity = Gravity.CENTER_VERTICAL
      tv.setTextSize(12f)
      // Each chip reads prefix character, space, tag text. The first span colors the prefix at
      // [0,1), and the second colors the space and the tag up to the end.
      val spannableString = SpannableString(Char(35).toString() + " " + it)
      spannableString.setSpan(ForegroundColorSpan(WwUtil.getColor(ColorIds.tagPrefix)), 0, 1,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      spannableString.setSpan(ForegroundColorSpan(WwUtil.getColor(ColorIds.tagText)), 1, spannableString.length,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      tv.setTextColor(ColorIds.tagDefaultText)
      tv.text = spannableString
      // A spacer goes before every tag but the first, so three tags give five children: tag,
      // space, tag, space, tag.
      if (index > 0) {
        val space = Space(context)
        space.layoutParams = ViewGroup.LayoutParams(WwUtil.dpToPx(8f), ViewGroup.LayoutParams.MATCH_PARENT)
        tagContainer.addView(space)
      }
      tagContainer.addView(tv)
    }

    val h = WwUtil.dpToPx(125f)
    var layoutParams = layoutParams
    // Only when no params are attached yet does the row get match-parent width and a 125dp height;
    // existing params are reassigned unchanged.
    if (layoutParams == null) {
      layoutParams = ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          h)
      layoutParams.height = h
    }
    this.layoutParams = layoutParams
    val container = findViewById<View>(ViewIds.itemContainer) as LinearLayout
    // The disabled background appears only in edit mode; otherwise the normal background
    // overwrites any earlier disabled color.
    if (isInEditMode() && mail.isDisabled) {
      container.setBackgroundColor(WwUtil.getColor(ColorIds.itemDisabledBackground))
    } else {
      container.setBackgroundColor(WwUtil.getColor(ColorIds.itemBackground))
    }
  }

  /**
   * 高亮搜索的关键字
   * @param string String
   */
  fun highlightKeywords(string: String): SpannableString {
    val localSpannableString = SpannableString(string)
    for (str in MailPluginWeworkMailItemView.keywords) {
      var lowerString = string.lowercase(Locale.getDefault())
      var str1 = str?.lowercase(Locale.getDefault()) ?: ""
      var order = 0
      // Null keywords become empty and are skipped, since an empty pattern would match at every
      // index and the loop would not advance.
      if (str1 != "") {
        while (true) {
          val index = lowerString.indexOf(str1, order, false)
          if (index < 0) {
            break
          }
          // Advancing past the whole match keeps spans from overlapping. For example, keyword
          // "HELLO" in "Hello hello" gives spans [0,5) and [6,11), and then indexOf returns -1.
          order = index + str1.length
          localSpannableString.setSpan(ForegroundColorSpan(0xFF5695E0.toInt()), index, order, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
      }
    }
    return localSpannableString
  }

  /**
   * 切换到编辑模式，显示勾选框并更新item高度
   */
  override fun setItemToEditMode() {
    // The flag is set before updateItemHeight so that the edit-mode height branch is taken. Needs
    // itemData set because of the !! below.
    inEditMode = true
    ViewIndentHelper.setIndent(this, metrics.normalIndent())
    updateItemHeight()
    (findViewById<View>(ViewIds.checkBox)).visibility = View.VISIBLE
    if (itemData!!.isDisabled) {
      val container = findViewById<View>(ViewIds.itemContainer) as LinearLayout
      container.setBackgroundColor(WwUtil.getColor(ColorIds.itemDisabledBackground))
    }
  }

  override fun setItemToNormalMode() {
    // Sticky rows get their own indent when leaving edit mode.
    if (sticky) {
      ViewIndentHelper.setIndent(this, metrics.stickyIndent())
    } else {
      ViewIndentHelper.setIndent(this, metrics.normalIndent())
    }
    inEditMode = false
    updateItemHeight()
    // Clears selection on exit; for disabled items setChecked returns early and leaves checked
    // unchanged.
    setChecked(false)
    (findViewById<View>(ViewIds.checkBox)).visibility = View.GONE
    val container = findViewById<View>(ViewIds.itemContainer) as LinearLayout
    container.setBackgroundColor(WwUtil.getColor(ColorIds.itemBackground))
  }

  /**
   * Adds no behavior and delegates to the MailListItemBinder default.
   */
  override fun setSearchMail(keyword: String, mailListItemData: MailListItemView.MailListItemData, mail: Mail?) {
    super.setSearchMail(keyword, mailListItemData, mail)
  }

  override fun toggle() {
    // Flips selection. Disabled items ignore it because setChecked returns before storing.
    setChecked(!checked)
  }
}
