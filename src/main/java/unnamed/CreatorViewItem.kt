/*
 * Binds a two-row calendar book detail section: a creator row whose name and avatar arrive later
 * from the user manager, and a permission row that shows data.sharedPermissionLabel.
 * data.creatorViewType decides what shows. NONE hides the creator row, and CREATOR_AND_PERMISSION
 * shows both rows with a divider between them. Both rows use the same child ids under different
 * parent views, so every findViewById is scoped to its row's parent.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.enterprise.todo.detail.CalendarBookDetailState
import com.tencent.weworklocal.foundation.callback.IGetUserCallback
import com.tencent.weworklocal.foundation.model.User
import unnamed.setVisible as setVisibleFlag

class CreatorViewItem(
    state: CalendarBookDetailState,
    val interaction: CreatorViewInteraction,
) : DecoratedSectionItem<CalendarBookDetailState>(state) {

    override fun getDecoration(): ItemDecorationCallback? {
        return createDecoration(showBottomDivider = false)
    }

    /**
     * Inflates with parent so the layout params resolve, but leaves attaching the view to the
     * caller.
     */
    override fun createContentView(parent: ViewGroup): View {
        return LayoutInflater
            .from(parent.context)
            .inflate(
                /* resource = */ R.layout.creator_view_item,
                /* root = */ parent,
                /* attachToRoot = */ false,
            )
    }

    override fun onBindViewHolder(holder: ViewCacheHolder) {

        val parentView = holder.getView<View>(R.id.creator)
        //  先设置 creator
        parentView.setVisibleFlag(data.creatorViewType != CalendarBookDetailState.CreatorViewType.NONE)
        parentView.findViewById<TextView>(R.id.view_item_title).text =
            WwUtil.t1(R.string.creator_label)
        // Clears the name and avatar before the asynchronous lookup, so a reused view shows blanks
        // rather than earlier content until onResult runs.
        parentView.findViewById<TextView>(R.id.view_item_content).text = ""
        parentView.findViewById<PhotoImageView>(R.id.view_item_avatar).setContact("")

        // Looks up the user for data.creatorVID. The callback writes straight into parentView and
        // ignores the result code, so a null user leaves the name and avatar empty.
        UserManagerProvider.getUserManager().getUserByIdWithScene(
            data.creatorVID,
            4,
            0L,
            object : IGetUserCallback {
                override fun onResult(result: Int, authedUser: User?) {
                    parentView.findViewById<TextView>(R.id.view_item_content).text =
                        authedUser?.displayName ?: ""
                    parentView.findViewById<PhotoImageView>(R.id.view_item_avatar)
                        .setContact(authedUser?.headUrl ?: "")
                    // The click listener is set only inside the callback, and a click forwards to
                    // interaction only when a user was returned.
                    parentView.findViewById<View>(R.id.view_clickable_rect)
                        .setOnSingleClickListener {
                            authedUser?.let {
                                interaction.onCreatorClick(it)
                            }
                        }
                }
            })
        // The divider under the creator row appears only when the permission row follows it.
        parentView.findViewById<View>(R.id.view_item_divider).setVisibleFlag(
            data.creatorViewType == CalendarBookDetailState.CreatorViewType.CREATOR_AND_PERMISSION
        )

        //  再设置 permission
        val permissionParentView = holder.getView<View>(R.id.permission)

        // The permission row shows only in the CREATOR_AND_PERMISSION case, so NONE and any other
        // creator-only type hide it.
        permissionParentView.setVisibleFlag(data.creatorViewType == CalendarBookDetailState.CreatorViewType.CREATOR_AND_PERMISSION)
        permissionParentView.findViewById<TextView>(R.id.view_item_title).text =
            WwUtil.t1(R.string.permission_label)
        permissionParentView.findViewById<TextView>(R.id.view_item_content).text =
            data.sharedPermissionLabel

        // The permission row shares the creator row's layout but has no avatar and is the last
        // row, so its avatar and divider are hidden.
        permissionParentView.findViewById<View>(R.id.view_item_avatar).setVisibleFlag(false)

        permissionParentView.findViewById<View>(R.id.view_item_divider).setVisibleFlag(false)
    }

}
