/*
 * Maps the vote list page URI to its web view activity. The activity class is looked up by name
 * when the object initializes, so a missing class makes that initialization fail.
 */
package unnamed

import android.app.Activity
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

object VoteRouterMapping : RouterMapping() {
    override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
        "wemeet://page/vote_list" to
                RouterActivityTarget(Class.forName("com.tencent.wemeet.module.vote.activity.VoteWebViewActivity") as Class<Activity>)
    )
}
