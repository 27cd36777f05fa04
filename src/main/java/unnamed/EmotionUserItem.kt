/*
 * Binds one EmotionUser into a list cell: the avatar, the name with an optional company label, the
 * reaction image from its resource id, and a tap that opens that user's profile.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonExternalContactDisplayView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.doccommon.comment.model.EmotionUser

class EmotionUserItem(data: EmotionUser) : BaseCell<EmotionUser>(data = data) {
    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder = inflateLayout(Layouts.emotionUserItem, parent)

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        (viewHolder.getView<PhotoImageView>(ViewIds.avatarImage) as PhotoImageView).setContact(data.getAvatar())

        val commonExternalContactDisplayView = viewHolder.getView<View>(ViewIds.contactDisplayView) as CommonExternalContactDisplayView
        commonExternalContactDisplayView.apply {
            // A company name equal to the specialCorpName string gets the prefix and
            // specialCorpTextColor. Any other non-empty company whose corpId differs from the
            // signed-in account's gets the prefix and externalCorpTextColor. Everyone else, such
            // as a colleague in the same corp, shows the name alone.
            when {
                data.getCorpName() == WwUtil.getString(Strings.specialCorpName) -> {
                    this.setText(data.getName(), TextUtils.concat(WwUtil.getString(Strings.corpNamePrefix), data.getCorpName()))
                    this.setRightTextColor(WwUtil.getColor(Colors.specialCorpTextColor))
                }
                ServiceHub.getAccount().corpId != data.getCorpId() && data.getCorpName().isNotEmpty() -> {
                    this.setText(data.getName(), TextUtils.concat(WwUtil.getString(Strings.corpNamePrefix), data.getCorpName()))
                    this.setRightTextColor(WwUtil.getColor(Colors.externalCorpTextColor))
                }
                else -> {
                    this.setText(data.getName())
                }
            }
        }
        (viewHolder.getView<PhotoImageView>(ViewIds.emotionImage) as PhotoImageView).setImageResource(data.getResourceId())

        // Each bind replaces the click listener, so a recycled row opens the profile for the vid
        // it currently shows.
        viewHolder.itemView.setOnClickListener {
            CommonUtil2.openProfile(it.context, data.getVid())
        }
    }
}
