/*
 * A mutable holder for a tab's position, its SwitchTabType and its title.
 */
package unnamed

import com.tencent.wework.customerservice.workresignation.controller.SwitchTabType

data class SwitchTabData(var index: Int, var type: SwitchTabType, var title: String)
