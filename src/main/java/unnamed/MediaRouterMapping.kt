package unnamed

import com.tencent.wemeet.module.mediaprocess.activity.PreviewScheduledBackgroundActivity
import com.tencent.wemeet.module.mediaprocess.activity.UserFaceBeautyActivity
import com.tencent.wemeet.module.mediaprocess.activity.UserFaceWebActivity
import com.tencent.wemeet.module.mediaprocess.activity.UserSettingVirtualbackground
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

/**
 * Maps wemeet page scheme strings to the activities that open them. These are plain mapOf pairs,
 * so if a key is repeated, only its last entry is kept.
 */
object MediaRouterMapping : RouterMapping() {
    override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
            "wemeet://page/inmeeting/setting/backgroundblur" to RouterActivityTarget(UserSettingVirtualbackground::class.java),
            "wemeet://page/inmeeting/setting/facebeauty" to RouterActivityTarget(UserFaceBeautyActivity::class.java),
            "wemeet://page/virtualbg_preview" to RouterActivityTarget(PreviewScheduledBackgroundActivity::class.java),
            "wemeet://page/inmeeting/setting/facebeauty_web" to RouterActivityTarget(UserFaceWebActivity::class.java)
        )
}
