/*
 * Declares how the home meeting list's empty state is shown from a view and a Variant map, and how
 * its listener is attached.
 */
package unnamed

import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.meeting.premeeting.home.IHomeMeetingListEmptyStateListener

interface HomeEmptyStateView {

    fun showEmptyState(view: View?, data: Variant.Map?)

    fun setEmptyStateListener(listener: IHomeMeetingListEmptyStateListener)

}
