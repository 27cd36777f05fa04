/*
 * Binds one document viewer row: avatar, name with an optional "@corp" suffix, an optional time,
 * and a tap that opens the viewer's profile. The suffix and its colour depend on the viewer's type
 * and corp fields. When no display name is present, the name is fetched by vid through the user
 * manager. The row's tag is set to its data so that a late reply is dropped once the recycled view
 * shows another viewer.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonExternalContactDisplayView
import com.tencent.wework.common.views.MiddleEllipsizeTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.wedoc.R
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User

class ReaderUserItem(data: WeDocViewer) : BaseCell<WeDocViewer>(data) {
    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return inflateLayout(R.layout.online_reader_user_item, parent)
    }

    /**
     * Asks the user manager for the single user id. UserDisplayNameCallback then passes the first
     * user's display name to the callback, or null on error or no match.
     */
    fun loadDisplayName(item: Long, param: ResultCallback13<CharSequence?>) {
        UserManagerProvider.getUserManager().getUserByIdWithScene(
            longArrayOf(item),
            4,
            0,
            UserDisplayNameCallback(param),
        )
    }

    override fun onBindViewHolder(param: ViewCacheHolder) {
        val itemView = param.itemView
        val avatar = itemView.findViewById<PhotoImageView>(R.id.avatar)
        avatar.setContact(data.iconurl)
        // Marks which data this view now shows; the async name callback compares against this tag
        // by identity.
        itemView.setTag(R.id.name, data)

        // Kept so that a name fetched later is shown with the same suffix as the one set now; it
        // stays empty when no suffix applies.
        var mSuffix: CharSequence = ""
        if (data.type == "VID_TYPE_WEWORK") {
            val corpConfig = FeatureSwitch.getCorpConfig()
            // The viewer is external when its corp name is set and differs from the current corp
            // config's name; a null config counts as different.
            val isExternal =
                !data.corp_name.isNullOrEmpty() && data.corp_name != corpConfig?.name
            // The viewer is also external when a corp id is present and, parsed as a number,
            // differs from the signed-in account's corp id (for example "123" against 456),
            // provided a corp name exists to show.
            val result = if (data.corpId.isNullOrEmpty()) {
                false
            } else {
                val accountCorpId = AccountProvider.get().corpId
                val corpId = data.corpId
                (corpId == null || accountCorpId != corpId.toLong()) && !data.corp_name.isNullOrEmpty()
            }

            if (isExternal || result) {
                val concatenatedSuffix = TextUtils.concat(WwUtil.getString(R.string.common_sbc_at), data.corp_name)
                mSuffix = concatenatedSuffix
                itemView.findViewById<CommonExternalContactDisplayView>(R.id.name).setText(data.show_name, concatenatedSuffix)
                val mName = itemView.findViewById<MiddleEllipsizeTextView>(R.id.name)
                mName.setRightTextColor(WwUtil.getColor(R.color.outer_name_suffix))
            } else {
                itemView.findViewById<CommonExternalContactDisplayView>(R.id.name).setText(data.show_name)
            }
        } else if (data.type == "VID_TYPE_WEWORK_GID") {
            if (!data.corp_name.isNullOrEmpty()) {
                val concatenatedSuffix = TextUtils.concat(WwUtil.getString(R.string.common_sbc_at), data.corp_name)
                mSuffix = concatenatedSuffix
                itemView.findViewById<CommonExternalContactDisplayView>(R.id.name).setText(data.show_name, concatenatedSuffix)
                val mName = itemView.findViewById<MiddleEllipsizeTextView>(R.id.name)
                mName.setRightTextColor(WwUtil.getColor(R.color.wechat_green_text_color))
            } else {
                itemView.findViewById<CommonExternalContactDisplayView>(R.id.name).setText(data.show_name)
            }
        } else {
            itemView.findViewById<CommonExternalContactDisplayView>(R.id.name).setText(data.show_name)
        }

        // No display name yet: look the user up by vid
        if (data.show_name.isNullOrEmpty()) {
            val vid = data.vid.toLongOrNull()
            if (vid != null) {
                loadDisplayName(
                    vid,
                    object : ResultCallback13<CharSequence?> {
                        override fun call(sequence: CharSequence?) {
                            // Skips null names and views that have been rebound to other data
                            // since the request started.
                            if (sequence != null && itemView.getTag(R.id.name) === data) {
                                itemView.findViewById<CommonExternalContactDisplayView>(R.id.name).setText(sequence, mSuffix)
                            }
                        }
                    },
                )
            }
        }

        val time = itemView.findViewById<TextView>(R.id.time)
        time.visibility = if (data.time == null) View.GONE else View.VISIBLE
        if (data.time != null) {
            time.text = data.time
        }

        // A vid that isn't numeric makes the tap do nothing.
        itemView.setOnClickListener { view ->
            val vid = data.vid.toLongOrNull()
            if (vid != null) {
                CommonUtil2.openProfile(view.context, vid)
            }
        }
    }

    private class UserDisplayNameCallback(
        private val param: ResultCallback13<CharSequence?>,
    ) : IGetUserByIdCallback {
        override fun onResult(errorCode: Int, users: Array<User>?) {
            if (errorCode == 0 && !users.isNullOrEmpty()) {
                val firstUser = users.first()
                param.call(firstUser.getDisplayName("", true, R.string.contact_concate_name, false, true))
            } else {
                param.call(null)
            }
        }
    }
}
