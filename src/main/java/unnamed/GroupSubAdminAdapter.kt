/*
 * Shows UserItem2 entries as ContactListItemView rows, each filled with a header, subtitle, photo
 * and title.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.tencent.wework.common.views.ContactListItemView
import com.tencent.wework.common.views.PhotoImageView

class GroupSubAdminAdapter(context: Context) : BaseListAdapter3<UserItem2>(context) {
    override fun getAdapterName(): String {
        return "GroupSubAdminDisplayAdapter"
    }

    override fun newView(position: Int, parent: ViewGroup?, viewType: Int): View {
        return ContactListItemView(parent?.context)
    }

    /**
     * Every view call goes through a safe cast, so a convertView that is not a ContactListItemView
     * is left unchanged apart from its new holder tag.
     */
    override fun bindView(convertView: View?, position: Int, viewType: Int) {
        var itemView = convertView as? ContactListItemView

        val holder: ListItemHolder = ListItemHolder(convertView)
        convertView?.tag = holder

        val item: UserItem2? = getItem(position)
        itemView?.setHeader(item?.header)

        if (StringUtil.isEmpty(item?.subTitle.toString())) {
            itemView?.setSubTitle("")
        } else {
            itemView?.setSubTitle(item?.subTitle)
        }

        itemView?.setPhotoImage(item?.photo, PhotoImageView.DEFAULT_SIZE)
        val user = item?.user
        // Cross-deploy users have their corp name shown with the title in the cross-deploy color,
        // and other users show the title alone. The title also becomes the row's accessibility
        // description.
        if (user != null && user.isCrossDeployUser) {
            itemView?.setTitle(item?.title, item?.user?.crossDeployCorpName, ColorRes3.crossDeployCorpNameColor)
        } else {
            itemView?.setTitle(item?.title)
        }

        itemView?.contentDescription = item?.title
    }

}
