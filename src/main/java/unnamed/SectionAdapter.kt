/*
 * Adapter on ItemAdapter2 for two view types, 1 and 2, which are both inflated from the same item
 * layout into an ItemViewHolder. The holder gets the view type when it is built and uses it to
 * decide which views to install. Binding then branches on each item's own type.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import unnamed.ListItem as BaseListItem

class SectionAdapter : ItemAdapter2() {

    class ItemViewHolder(
        itemView: View?, adapter: ItemAdapter2?, viewType: Int
    ) : BaseViewHolder4(itemView, adapter, viewType) {

        init {
            // Only types 1 and 2 get the icon view installed, and other types install nothing.
            when (viewType) {
                1, 2 -> {
                    installView<WxImageView>(ViewIds.itemIcon)
                }
            }
        }

        override fun setData(
            prevData: BaseListItem<*>?, currentData: BaseListItem<*>?, nextData: BaseListItem<*>?
        ) {
            // A null current item falls to the else branch, the same as any type other than 1 or
            // 2.
            when (currentData?.type) {
                1 -> {
                }
                2 -> {

                }
                else -> { /* 非法类型 */
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder4 {
        // Only viewTypes 1 and 2 assign vh. Any other type throws UninitializedPropertyAccessException
        // at the return, since a lateinit var is read before it is set.
        lateinit var vh: BaseViewHolder4
        when (viewType) {
            1, 2 -> {
                // The viewType passed here is what the holder's init checks to install the icon.
                vh = ItemViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        ResourceIds.itemLayout,
                        parent,
                        false
                    ),
                    this,
                    viewType
                )
            }
        }
        return vh
    }
}
