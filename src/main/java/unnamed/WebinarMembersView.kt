/*
 * View contract for a webinar member list in the MVVM framework: a bound view model property
 * pushes clickability into userItemClickable, and implementers supply the user index setter.
 */
package unnamed

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.WebinarMembersController

interface WebinarMembersView : MVVMView<StatefulViewModel> {

    var userItemClickable: Boolean

    // Bound view model property; stores whether user items can be clicked
    @VMProperty(name = 626834836)
    fun onClickableChanged(clickable: Boolean) {
        userItemClickable = clickable
    }

    fun setUserIndex(userIndex: Variant)

    /**
     * Does nothing by default, so implementers that need the controller or index must override it.
     */
    fun bindController(controller: WebinarMembersController, index: Variant) {
    }
}
