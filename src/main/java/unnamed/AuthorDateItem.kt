package unnamed

import android.view.ViewGroup
import com.tencent.wework.common.views.ConfigurableTextView

/**
 * 这个类的功能（接口）有：
 * 1、实现了一个带作者(author)和日期(date)类型的 Cell 的处理逻辑
 */
class AuthorDateItem(info: AuthorInfo) : BaseCell<AuthorInfo>(info), AuthorInfoObserver {

  override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
    return inflateLayout(ResourceIds17.authorDateLayout, parent)
  }

  /**
   * 将 Model 数据设置到 ViewHolder 对应组件并展示出来
   */
  override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
    val itemView = viewHolder.itemView

    // 设置作者信息
    itemView.findViewById<ConfigurableTextView>(ViewIds10.author_view).apply {
      // The author view shows the title.
      text = data.title
    }

    // 设置日期信息
    itemView.findViewById<ConfigurableTextView>(ViewIds10.date_view).apply {
      // The date is rendered through DateFormatUtils.formatDuration.
      text = NotificationSectionUtil.formatDuration(data.date)
    }

    // This is reassigned on every bind, so the model refers to the cell bound most recently.
    data.listener = this
  }
}
