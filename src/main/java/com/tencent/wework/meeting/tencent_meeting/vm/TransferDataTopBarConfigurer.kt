/*
 * Singleton callback that configures a top bar by calling setButton with 16, an icon drawable and
 * empty text.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import com.tencent.wework.common.views.TopBarView
import unnamed.DrawableRes12

internal object TransferDataTopBarConfigurer : (TopBarView) -> Unit {

    override fun invoke(topbar: TopBarView) {
        topbar.setButton(
            16,
            DrawableRes12.buttonIcon,
            ""
        )
    }
}
