/*
 * Binds one disk-space row in a search list. It shows or hides a header label from the item's
 * expanded flag, then fills the icon and title. The row is then either disabled or given a click
 * handler that opens QyDiskFragmentActivity, with the intent chosen by the host
 * EnterpriseDiskSearchActivity's sceneType. The handler captures spaceId at bind time but reads
 * localPath, msgData, futureResult and params from the activity only when tapped. Data that is not
 * a DiskSpaceItem with a non-null spaceItem leaves the view as it was.
 */
package unnamed

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.qydisk.EnterpriseDiskSearchActivity
import com.tencent.wework.qydisk.controller.QyDiskFragmentActivity

class DiskSpaceViewHolder(parent: ViewGroup) : BaseActivityViewHolder(LayoutInflater.from(parent.context).inflate(LayoutRes3.layoutDiskSpaceItem, parent, false)) {

    public override fun bindData(data: ConversationItemBase2) {
        if (data is DiskSpaceItem && data.spaceItem != null) {
            if (data.expanded) {
                itemView.findViewById<FrameLayout>(ResourceIds5.spaceLabel).visibility = View.VISIBLE
                itemView.findViewById<FrameLayout>(ResourceIds5.spaceLabel).setBackgroundColor(Color.WHITE)
                itemView.findViewById<TextView>(ResourceIds5.spaceLabelText).text = WwUtil.getString(StringRes3.spaceLabel)
            } else {
                itemView.findViewById<FrameLayout>(ResourceIds5.spaceLabel).visibility = View.GONE
            }
            itemView.findViewById<PhotoImageView>(ResourceIds5.spaceIcon).setImageResource(DrawableRes.placeholder)
            // StringUtil.nonNull is applied to name and spaceId so the title and the intents get a
            // non-null string.
            itemView.findViewById<ConfigurableTextView>(ResourceIds5.spaceTitle).text = StringUtil.nonNull(data.spaceItem!!.name)

            val spaceId = StringUtil.nonNull(data.spaceItem!!.spaceId)
            // The cast throws ClassCastException if the holder is bound inside any other activity
            // type.
            val e = activity as EnterpriseDiskSearchActivity
            // Only scenes 5 and 1 check auth. For example, sceneType 5 with auth 4 gives a
            // disabled row showing authTextFour, while sceneType 3 with auth 4 stays clickable.
            if (e.sceneType == 5 || e.sceneType == 1) {
                if (data.spaceItem!!.auth == 1 || data.spaceItem!!.auth == 4) {
                    itemView.isEnabled = false
                    itemView.setOnClickListener(null)
                    itemView.findViewById<View>(ResourceIds5.disableModeMask).visibility = View.VISIBLE
                    itemView.findViewById<ConfigurableTextView>(ResourceIds5.tvStateInfo).visibility = View.VISIBLE
                    if (data.spaceItem!!.auth == 1) {
                        itemView.findViewById<ConfigurableTextView>(ResourceIds5.tvStateInfo).setText(StringRes3.authTextOne)
                    } else if (data.spaceItem!!.auth == 4) {
                        itemView.findViewById<ConfigurableTextView>(ResourceIds5.tvStateInfo).setText(StringRes3.authTextFour)
                    }
                    // The early return skips the re-enabling steps below, so the mask and the
                    // missing listener stay in place.
                    return
                }
            }
            // These resets clear a disabled state that a recycled view may still carry from an
            // earlier item.
            itemView.isEnabled = true
            itemView.findViewById<View>(ResourceIds5.disableModeMask).visibility = View.GONE
            itemView.findViewById<ConfigurableTextView>(ResourceIds5.tvStateInfo).visibility = View.GONE
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Request codes: scene 5 uses 261, scene 1 uses 260, scenes 8 and 10 use 262,
                    // and scenes 3 and 4 use 263. Any other scene starts the activity with no
                    // result expected.
                    if (e.sceneType == 5) {
                        activity.startActivityForResult(
                            QyDiskFragmentActivity.createInnerShareIntent(activity,spaceId,e.localPath,e.innerShareFileName), 261)
                    } else if (e.sceneType == 1) {
                        activity.startActivityForResult(
                            QyDiskFragmentActivity.createForwardBytesIntent(1, spaceId, e.msgData), 260)
                    } else if (e.sceneType != 8 && e.sceneType != 10) {
                        if (e.sceneType == 3) {
                            activity.startActivityForResult(
                                QyDiskFragmentActivity.createSearchResultIntent(3, spaceId, true), 263)
                        } else if (e.sceneType == 4) {
                            activity.startActivityForResult(
                                QyDiskFragmentActivity.createFileListIntent(e, QyDiskFile.fromSpaceItem(data.spaceItem), QyDiskEngine.getInstance().getFolderList()), 263)
                        } else {
                            activity.startActivity(
                                QyDiskFragmentActivity.createSearchResultIntent(0, spaceId, true))
                        }
                    } else {
                        activity.startActivityForResult(
                            QyDiskFragmentActivity.createFutureResultIntent(e.sceneType, e.futureResult, e.params, spaceId), 262)
                    }
                }
            })
        }
    }

}
