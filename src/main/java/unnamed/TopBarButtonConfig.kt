/*
 * Read-only description of one editor top bar button: identity, type, position, state, and
 * optional icon, text and badge.
 */
package unnamed

import com.tencent.wework.office.editor.topbar.TopBarButtonPosition
import com.tencent.wework.office.editor.topbar.TopBarButtonState

data class TopBarButtonConfig(
    val id: String,
    val type: String,
    val position: TopBarButtonPosition,
    val state: TopBarButtonState,
    val icon: Int = 0,
    val text: String? = null,
    val badge: String? = null,
    val canClickWhenDisabled: Boolean = false,
)
