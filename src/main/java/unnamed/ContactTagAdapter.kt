/*
 * Builds and fills the rows of a tag-management list with six row kinds, keyed by the VIEW_TYPE
 * constants in the companion object. onCreateViewHolder inflates one layout per kind and hands it
 * to ItemViewHolder, whose init registers the child views that setData later fetches with getView.
 * setData branches first on the item's type and then on its class, so an item whose class does not
 * match its type leaves the row as it was. Editable title rows also send typed text back through
 * the adapter's textChangeListener, together with the row position and view type.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.PhotoImageView

/**
 * 管理标签的列表Adapter
 */
class ContactTagAdapter : ItemAdapter2() {

    /*
     * 按类型创建ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder4 {
        // Each branch below assigns vh once; lateinit lets the assignment wait for whichever
        // branch matches viewType.
        lateinit var vh : BaseViewHolder4
        // Every branch inflates with attachToRoot false, so the row view comes back unattached for
        // the list to attach. It also passes this adapter and the viewType, which selects the
        // views ItemViewHolder registers.
        when (viewType) {
            VIEW_TYPE_TITLE_EDIT -> // 编辑
                vh = ItemViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        LayoutRes.item_tag_name_edit, parent,
                        false
                    ), this, viewType
                )
            VIEW_TYPE_TITLE -> // 头标题
                vh = ItemViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        LayoutRes.item_tag_title, parent,
                        false
                    ), this, viewType
                )
            VIEW_TYPE_TITLE_BAR -> // 类别标题
                vh = ItemViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        LayoutRes.item_tag_group, parent,
                        false
                    ), this, viewType
                )
            VIEW_TYPE_TITLE_MESSAGE -> // 说明标题
                vh = ItemViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        LayoutRes.item_tag_message, parent,
                        false
                    ), this, viewType
                )
            VIEW_TYPE_CUSTOMER -> // 顾客
                vh = ItemViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        LayoutRes.item_tag_customer, parent,
                        false
                    ), this, viewType
                )
            VIEW_TYPE_EMPTY_TIPS -> // 提示
                vh = ItemViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        LayoutRes.item_tag_empty_tips, parent,
                        false
                    ), this, viewType
                )
            else -> {
            }
        }

        return vh
    }

    /**
     * One holder class serves every row kind, and the viewType it is built with selects both the
     * views init registers and the branch setData takes. It is also the TextWatcher for the edit
     * field, and is attached only while an editable title row is bound.
     */
    class ItemViewHolder(convertView: View?, adapter: ItemAdapter2?, viewType :Int) :
        BaseViewHolder4(convertView, adapter, viewType), TextWatcher {


        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        /**
         * Only afterTextChanged does work. It forwards the whole new text, the current
         * adapterPosition, the viewType, the row view and this holder to the adapter's listener,
         * and does nothing when no listener is set.
         */
        override fun afterTextChanged(s: Editable?) {
            if (adapter.textChangeListener != null) //文本变化监听器
                adapter.textChangeListener.onItemTextChanged(
                    adapterPosition, viewType, s.toString(), itemView,
                    this
                )
        }

        /**
         * The ids registered here follow the layout that onCreateViewHolder inflates for the same
         * viewType, and setData reads only these ids for that row kind.
         */
        init {
            when (viewType) {
                VIEW_TYPE_TITLE -> {
                    installView(IdRes6.line) // 线
                    installView(IdRes6.title)
                }
                VIEW_TYPE_TITLE_EDIT -> {
                    installView(IdRes6.tag_name) // 编辑框
                    installView(IdRes6.tag_name_display)
                }
                VIEW_TYPE_TITLE_BAR -> {
                    installView(IdRes6.tag_group)
                }
                VIEW_TYPE_TITLE_MESSAGE -> {
                    installView(IdRes6.description) // 说明文本
                    installView(IdRes6.title)
                }
                VIEW_TYPE_CUSTOMER -> {
                    installView(IdRes6.avatar) // 头像
                    installView(IdRes6.name) // 客户名
                    installView(IdRes6.source) // 来源
                    installView(IdRes6.wechat_id) // 微信ID
                    installView(IdRes6.divider) // 底部分割线
                    // Both divider views are registered because setData shows exactly one of them
                    // and hides the other, depending on the next row.
                    installView(IdRes6.whole_divider)
                }
                VIEW_TYPE_EMPTY_TIPS -> {
                    installView(IdRes6.empty_tips) // 提示文本
                }
            }
        }

        /**
         * A null item returns at once. prevItem is never read, and nextItem is read only for
         * customer rows.
         */
        override fun setData(prevItem: ListItem<*>?, item: ListItem<*>?, nextItem: ListItem<*>?) {
            val data = item ?: return
            when (data.type) {
                VIEW_TYPE_TITLE -> {
                    if (data is TitledItem3) {
                        val mTextTv = (getView(IdRes6.title) as TextView)
                        mTextTv.text = data.title
                    }
                }
                VIEW_TYPE_TITLE_EDIT -> {
                    if (data is TitleItem) {
                        // A no-edit title shows the read-only TextView with the title and hides
                        // the EditText. Otherwise the EditText is shown and filled, and the
                        // display view stays hidden.
                        val isNoEdit = data.isNoEdit() // true 时禁止修改
                        if (isNoEdit) {
                            (getView(IdRes6.tag_name_display) as TextView).visibility = View.VISIBLE
                            (getView(IdRes6.tag_name) as EditText).visibility = View.GONE
                            (getView(IdRes6.tag_name_display) as TextView).text = data.title
                            (getView(IdRes6.tag_name_display) as TextView).isEnabled = data.isEnable()
                        } else if (isNoEdit == false) {
                            (getView(IdRes6.tag_name_display) as TextView).visibility = View.GONE
                            (getView(IdRes6.tag_name) as EditText).visibility = View.VISIBLE
                            (getView(IdRes6.tag_name) as EditText).removeTextChangedListener(this)
                            (getView(IdRes6.tag_name) as EditText).setText(data.title)
                            // The text is set while this holder is not a watcher, so filling the
                            // field is not reported as an edit.
                            (getView(IdRes6.tag_name) as EditText).addTextChangedListener(this)
                            // Moves the cursor to the end of the filled title. A null title skips
                            // this, since there is no length to use.
                            if (data.title != null) {
                                (getView(IdRes6.tag_name) as EditText).setSelection(data.title!!.length)
                            }
                            (getView(IdRes6.tag_name_display) as TextView).isEnabled = data.isEnable()
                            // Only an empty or null title reaches the keyboard call. A field that
                            // already holds a name does not.
                            if (StringUtils3.isNullOrEmpty(data.title)) {
                                WwUtil.showSoftInput((getView(IdRes6.tag_name) as View)) // 弹出软键盘
                            }
                            // Runs on every bind in edit mode, so the singleton is handed the
                            // field again each time a holder is reused.
                            CustomerTagManageHelper.getInstance().bindNameEditText((getView(IdRes6.tag_name) as EditText))
                        }
                    }
                }
                VIEW_TYPE_TITLE_BAR -> {
                    if (data is TitledItem5) {
                        (getView(IdRes6.tag_group) as TextView).text = data.title
                    }
                }
                // Message rows set only the title from NamedHolder.name. The registered
                // description view is not touched here.
                VIEW_TYPE_TITLE_MESSAGE -> if (data is NamedHolder) {
                    (getView(IdRes6.title) as TextView).text = data.name
                }
                // The avatar is set from headUrl, and the source text is a resource prefix plus
                // data.source, colored with getResColor(sourceColor).
                VIEW_TYPE_CUSTOMER -> {
                    if (data is CustomerItem) {
                        (getView(IdRes6.avatar) as PhotoImageView).setContact(data.headUrl)
                        (getView(IdRes6.name) as TextView).text = data.name
                        (getView(IdRes6.source) as TextView).text = (WwUtil.getResString(StringRes8.customer_source_prefix) + data.source)
                        (getView(IdRes6.source) as TextView)
                            .setTextColor(WwUtil.getResColor(data.sourceColor))
                        // The next row picks the divider. Before a NamedHolder or TitledItem5
                        // item, or when there is no next item, the full whole_divider shows. The
                        // short divider shows only between two CustomerItem rows. For example,
                        // with customer, customer, group bar, the first row shows divider and the
                        // second shows whole_divider.
                        if (nextItem is NamedHolder || nextItem is TitledItem5) {
                            (getView(IdRes6.divider) as View).visibility =
                            View.GONE
                            (getView(IdRes6.whole_divider) as View).visibility =
                            View.VISIBLE
                        } else if (nextItem is CustomerItem) {
                            (getView(IdRes6.divider) as View).visibility = View.VISIBLE
                            (getView(IdRes6.whole_divider) as View).visibility = View.GONE
                        } else {
                            (getView(IdRes6.divider) as View).visibility = View.GONE
                            (getView(IdRes6.whole_divider) as View).visibility = View.VISIBLE
                        }
                    }
                }
                // Empty-tips rows only get their text color set here. No text is assigned.
                VIEW_TYPE_EMPTY_TIPS -> (getView(IdRes6.empty_tips) as TextView).setTextColor(
                    WwUtil.getResColor(ColorRes9.empty_tips_text_color)
                )
                else -> {}
            }
        }
    }

    /**
     * Row-kind codes 0 to 5, compared with viewType in onCreateViewHolder and init, and with
     * ListItem.type in setData.
     */
    companion object {
        const val VIEW_TYPE_TITLE_EDIT = 0
        const val VIEW_TYPE_TITLE_BAR = 1
        const val VIEW_TYPE_TITLE = 2
        const val VIEW_TYPE_CUSTOMER = 3
        const val VIEW_TYPE_TITLE_MESSAGE = 4
        const val VIEW_TYPE_EMPTY_TIPS = 5
    }
}
