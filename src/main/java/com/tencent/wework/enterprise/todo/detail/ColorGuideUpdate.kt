/*
 * Shows the colour guide until the stored preference_color_selection_guide flag is true, which the
 * colour-selection action writes.
 */
package com.tencent.wework.enterprise.todo.detail

import unnamed.ConfigFactory

internal object ColorGuideUpdate : (CalendarBookDetailState) -> Unit {
    override fun invoke(it: CalendarBookDetailState) {
        it.colorModificationGuide = !ConfigFactory.getInstance().getCommonConfig().getBoolean("preference_color_selection_guide", false)
    }
}
