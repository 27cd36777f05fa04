/*
 * Requests avatar data for a user through the local stateful view model and relays the result to
 * avatarLoadCallback. load, loadByTokenAndNickname and loadSelfAvatar store a uniqueId and send
 * action 1 or 4. When onStateChanged receives state 1, the data map chooses between a text avatar
 * and an image avatar. A corp icon report always follows. Every callback is tagged with whatever
 * uniqueId the last load call stored.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.login.viewmodel

import android.graphics.Bitmap
import com.tencent.wemeet.sdk.appcommon.LocalStatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class AvatarViewModel : LocalStatefulViewModel(ModuleRuntime.app, 14) {
    companion object {
        const val LOCAL_AVATAR_PSTN = "local_avatar_pstn"
        const val DEFAULT_URL_PSTN = "default_avatar_pstn"
        const val DEFAULT_URL_SIP = "default_avatar_sip"
        const val DEFAULT_URL_VOIP = "default_avatar_voip"
        var selfAvatar: Bitmap? = null
            private set
    }

    /**
     * Shared by all callbacks of this instance; each new load call replaces it.
     */
    private var uniqueId: String = ""

    fun load(userInfo: Variant.Map, uniqueId: String) {
        this.uniqueId = uniqueId
        handle(1, userInfo)
    }

    fun loadByTokenAndNickname(userInfo: Variant.Map, uniqueId: String) {
        this.uniqueId = uniqueId
        handle(4, userInfo)
    }

    fun loadSelfAvatar() {
        // Self avatar results are reported with uniqueId cleared.
        uniqueId = ""
        handle(1)
    }

    override fun onStateChanged(value: Variant.Map) {
        val state = value.get("state").asInt()
        // Any other state is ignored.
        if (state == 1) {
            val data = value.get("data").asMap()
            LoggerHolder.log(
                    6, LogTag.DEFAULT.name,
                    "state = $state, data = $data, callback = $avatarLoadCallback",
                    null, "unknown_file", "unknown_method", 0
            )
            data.getInt("show_type").let {
                // A show_type of 0 shows the nickname as text; any other value takes the image
                // path.
                if (it == 0) {
                    showTextAvatar(data.getString("nick_name"))
                } else {
                    showImageAvatar(data)
                }
            }

            // Called for both avatar kinds, with null when corp_avatar_uri is empty.
            showCorpIcon(data)
        }
    }


    private fun showImageAvatar(user: Variant.Map) {
        val url = user.getString("avatar_uri")
        // Default avatars pass the raw avatar_uri as a name, while other avatars are turned into a
        // file URI first.
        if (user.getBoolean("is_default_avatar_uri")) {
            avatarLoadCallback?.onDefaultAvatarLoaded(uniqueId, url)
        } else {
            avatarLoadCallback?.onAvatarLoad(uniqueId, toFileUri(url))
        }
    }

    private fun showCorpIcon(data: Variant.Map) {
        val corpAvatar = data.getString("corp_avatar_uri")
        avatarLoadCallback?.onCorpIconLoaded(uniqueId, if (corpAvatar.isNotEmpty()) toFileUri(corpAvatar) else null)
    }

    private fun showTextAvatar(nickname: String) {
        avatarLoadCallback?.onTextAvatarLoaded(uniqueId, nickname)
    }

    private fun toFileUri(path: String) = "file://$path"

    /**
     * Callbacks go nowhere while this is null.
     */
    var avatarLoadCallback: AvatarLoadCallback? = null

    interface AvatarLoadCallback {
        fun onAvatarLoad(uniqueId: String, url: String)

        fun onDefaultAvatarLoaded(uniqueId: String, defaultAvatarName: String)

        fun onTextAvatarLoaded(uniqueId: String, text: String)

        fun onCorpIconLoaded(uniqueId: String, url: String?)
    }
}
